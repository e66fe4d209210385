package libraryversion;

import android.content.Context;

import la.k_2;

/*
 * The components provided here may be used to create an instance of {@link
 * LibraryVersionInfo}.
 */
public class LibraryVersionComponent {
    /**
     * Creates a component that provides a fixed {@link LibraryVersionInfo}.
     */
    public static la.c_2<?> forLibrary(String libraryName, String version) {
        // Built eagerly, so a null name or version throws when the component is declared, not when
        // it is resolved.
        LibraryVersion libraryVersionInfo = new LibraryVersion(libraryName, version);

        la.c_2.b_2 builder =
                la.c_2.b(LibraryVersionInfo.class);
        builder.e =
                new la.b_2(libraryVersionInfo, 0);

        return builder.b();
    }

    /**
     * Creates a component that provides a {@link LibraryVersionInfo} whose version is
     * extracted from the {@link Context}.
     */
    public static la.c_2<?> forLibraryWithContext(
            String libraryName, VersionExtractor<Context> versionExtractor) {
        la.c_2.b_2 builder =
                la.c_2.b(LibraryVersionInfo.class);
        // Declares Context as a dependency, so the container can supply it when
        // VersionComponentFactory.a runs.
        builder.a(new k_2(Context.class, 1, 0));
        builder.e = new VersionComponentFactory(libraryName, versionExtractor);

        return builder.b();
    }

    /**
     * An extractor interface that is used to compute the library's version at runtime.
     */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
