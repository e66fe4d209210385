/*
 * Immutable from, off and to strings, each defaulting to empty.
 */
package app.storelocator

data class Everyday(
    val from: String = "",
    val off: String = "",
    val to: String = ""
)
