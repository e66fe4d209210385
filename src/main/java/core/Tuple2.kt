/*
 * Pairs two values immutably, with equality, hashing and text form based on both.
 */
package core

import java.io.Serializable

public class Tuple2<out A, out B>(public val first: A, public val second: B) : Serializable {

    override fun toString(): String {
        return "($first, $second)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tuple2<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    /**
     * Null parts hash as 0; for example, a first part with hash 1 and a null second part give 31 *
     * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
