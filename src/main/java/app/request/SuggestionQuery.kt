package app.request

/**
 * One entry of "suggestions" in a hosted-search request: its id, the kind of suggestions (for
 * example "AUTO_SUGGESTIONS"), the text typed so far and the most suggestions wanted.
 */
data class SuggestionQuery(
    val id: String,
    val typeOfQuery: String,
    val query: String,
    val limit: Int
)
