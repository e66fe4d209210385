/*
 * Holds an already computed value as a serializable LazyValue.
 */
package core

import java.io.Serializable

internal class InitializedLazyImpl<out T>(override val value: T) : LazyValue<T>, Serializable {
    override fun toString(): String = value.toString()
}
