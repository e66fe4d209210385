package app.search2

import app.models.ApiResponse

/**
 *  Klevu API Response
 *
 */
data class SearchResult(
    val meta: ResponseMeta,
    val queryResults: List<QueryResult>,
    val suggestionResults: List<SuggestionItem> = emptyList()
) : ApiResponse()
