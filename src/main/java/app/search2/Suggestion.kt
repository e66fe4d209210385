/*
 * Wraps one suggested search text as an immutable value.
 */
package app.search2

data class Suggestion(
    val suggest: String
)
