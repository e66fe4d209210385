/*
 * Read side of a value holder that exposes only the current value.
 */
package app.flow

interface ValueSource<out T> {
    val value: T
}
