package libraryversion;

import android.content.Context;

/**
 * A factory type that creates an instance of {@link LibraryVersionInfo} based on the
 * provided {@link LibraryVersionComponent.VersionExtractor} and a name.
 */
public final class VersionComponentFactory implements la.f_2 {
    public final LibraryVersionComponent.VersionExtractor extractor;
    public final String name;

    public VersionComponentFactory(String libraryName, LibraryVersionComponent.VersionExtractor extractor) {
        this.name = libraryName;
        this.extractor = extractor;
    }

    /**
     * Fetches Context from the container on every call. A null extracted version makes the
     * LibraryVersion constructor throw NullPointerException.
     */
    @Override
    public final Object a(la.d_2 container) {
        String libraryName = name;
        String version = extractor.extract((Context) container.a(Context.class));

        return new LibraryVersion(libraryName, version);
    }
}
