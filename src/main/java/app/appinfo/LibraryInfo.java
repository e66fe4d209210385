/*
 * Immutable pair of a package name and a library name, compared and hashed on both fields. Either
 * field may be null; equals, hashCode and toString all accept that.
 */
package app.appinfo;

import java.util.Objects;

/** Library Information */
public final class LibraryInfo {
    public final String packageName;
    public final String libraryName;

    public LibraryInfo(String packageName, String libraryName) {
        this.packageName = packageName;
        this.libraryName = libraryName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof LibraryInfo)) {
            return false;
        }

        LibraryInfo other = (LibraryInfo) obj;
        return Objects.equals(packageName, other.packageName)
                && Objects.equals(libraryName, other.libraryName);
    }

    @Override
    public final int hashCode() {
        // The first hash is multiplied by 37 before the second is added, so swapped fields usually
        // hash apart. A null field contributes 0, so (null, null) hashes to 0.
        int result = Objects.hashCode(packageName) * 37;
        return Objects.hashCode(libraryName) + result;
    }

    @Override
    public final String toString() {
        return "[packageName=" + packageName + "," + "libraryName=" + libraryName + "]";
    }
}
