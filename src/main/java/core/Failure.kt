/*
 * Wraps a throwable in a serializable holder whose equality and hash come from the wrapped
 * exception.
 */
package core

import java.io.Serializable

internal class Failure(
        @JvmField
        val exception: Throwable
) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
