/*
 * Holds a version as three ints with value semantics. Two instances are equal only when major,
 * minor and patch all match, and hashCode is built from the same three numbers. toString joins
 * them with dots, so new Version(1, 2, 3) prints 1.2.3.
 */
package app.appinfo;

import java.util.Objects;

/** A version made of major, minor and patch numbers. */
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails the instanceof test and yields false.
        if (!(obj instanceof Version)) {
            return false;
        }

        Version other = (Version) obj;
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.major, this.minor, this.patch);
    }

    @Override
    public final String toString() {
        return String.format("%d.%d.%d", this.major, this.minor, this.patch);
    }
}
