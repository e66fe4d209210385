/*
 * Read-only view that reads the wrapped source's value on each access.
 */
package app.flow

import handle.ParentHandle

class ReadOnlyValue<T>(@JvmField val source: ValueSource<T>, scope: ParentHandle?) : ValueSource<T> {
    override val value: T
        get() = source.value
}
