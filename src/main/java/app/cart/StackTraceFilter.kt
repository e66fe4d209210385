/*
 * Contract for turning a stack-trace array into a shorter one.
 */
package app.cart

/** Shortens a stack trace; PopupData's second constructor chains such filters. */
interface StackTraceFilter {
    fun filter(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>
}
