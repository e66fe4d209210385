package app.search2

/**
 * One suggestion query's answer: the suggested search terms.
 */
data class SuggestionItem(
    val id: String,
    val suggestions: ArrayList<Suggestion>
)
