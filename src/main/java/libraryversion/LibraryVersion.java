/*
 * Immutable name and version pair used as a LibraryVersionInfo. The constructor rejects null for
 * both fields, so equals, hashCode and toString can use them without null checks. Equality is
 * checked through the base type's getters, so an instance can equal another LibraryVersionInfo
 * subclass that reports the same two strings.
 */
package libraryversion;

public final class LibraryVersion extends LibraryVersionInfo {

    public final String libraryName;
    public final String version;

    /**
     * libraryName is checked first, so when both arguments are null the exception names
     * libraryName.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        // The test is against the base type, not this class, so matching uses getLibraryName and
        // getVersion rather than the fields of the other object.
        if (!(obj instanceof LibraryVersionInfo)) {
            return false;
        }
        LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) obj;
        boolean equals = this.libraryName.equals(libraryVersionInfo.getLibraryName());
        z = true;
        // True only when both the name and the version match; z is always true by this point.
        if (equals && this.version.equals(libraryVersionInfo.getVersion())) {
            return z;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The name's hash is XORed and multiplied by 1000003 before the version's hash is XORed
        // in, so "a","b" and "b","a" usually hash differently; both strings feed equals too, which
        // keeps the two methods consistent.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{");
        sb.append("libraryName=");
        sb.append(this.libraryName);
        sb.append(", ");
        sb.append("version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }
}
