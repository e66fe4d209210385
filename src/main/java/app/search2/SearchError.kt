/*
 * Carries a single text message describing a failed search.
 */
package app.search2

data class SearchError(
    val message: String
)
