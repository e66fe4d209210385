/*
 * Defines a non-suspending emit that reports success as a Boolean.
 */
package app.flow

interface Emitter<T> {
    fun tryEmit(value: T): Boolean
}
