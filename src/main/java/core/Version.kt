/*
 * Packs the three components into one integer, so comparison, equality and hashing all work on
 * that single number.
 */
package core

/**
 * A version made of major, minor and patch components, each in the range 0..255.
 */
public class Version(public val major: Int, public val minor: Int, public val patch: Int) : Comparable<Version> {
    /**
     * Out-of-range parts throw at construction; otherwise each part takes its own byte, so 1.8.10
     * packs to 65536 + 2048 + 10 = 67594, and the subtraction in compareTo cannot overflow.
     */
    private val code = if (major !in 0..255 || minor !in 0..255 || patch !in 0..255) {
        throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
    } else {
        (major.shl(16)) + (minor.shl(8)) + patch
    }

    override fun compareTo(other: Version): Int = this.code - other.code

    override fun equals(other: Any?): Boolean = (this === other) || (other is Version && this.code == other.code)

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    public companion object {
        public val CURRENT: Version = Version(1, 8, 10)
    }
}
