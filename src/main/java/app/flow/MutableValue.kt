/*
 * Combines a readable value source with emitting, which makes the value writable.
 */
package app.flow

interface MutableValue<T> : ValueSource<T>, Emitter<T> {
    override var value: T
}
