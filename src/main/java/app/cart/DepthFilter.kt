/*
 * Drops skip frames, then keeps up to depth: 10 frames, skip 2, depth 3 leave frames 2 to 4.
 */
package app.cart

/** Keeps the first [depth] frames of a stack trace, after skipping [skip] frames. */
class DepthFilter(private val depth: Int, private val skip: Int) : StackTraceFilter {
    override fun filter(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> =
        stackTrace.drop(skip).take(depth).toTypedArray()
}
