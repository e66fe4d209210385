package app.search2

/**
 * Immutable response header; equality and copy come from the data class, only the string form is
 * overridden.
 */
data class ResponseMeta(val qTime: Int, val error: SearchError, val responseCode: Int) {

    // Keeps the "Meta(...)" text format in string output
    override fun toString(): String = "Meta(qTime=$qTime, error=$error, responseCode=$responseCode)"
}
