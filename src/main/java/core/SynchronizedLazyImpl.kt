/*
 * Computes a value on first access, at most once across threads, using double-checked locking on
 * the instance itself.
 */
package core

import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(initializer: () -> T) : LazyValue<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UninitializedValue

    private val lock = this

    override val value: T
        get() {
            // The volatile read lets later calls return without taking the lock; the second check
            // inside the lock keeps two racing threads from both running the initializer.
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer frees whatever it captured once the value is
                    // stored.
                    initializer = null
                    typedValue
                }
            }
        }

    /**
     * Serialization forces the value first and writes a plain InitializedLazyImpl in place of this
     * object.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)

    override fun toString(): String = if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
