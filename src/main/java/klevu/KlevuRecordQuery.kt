package klevu

/**
 * One entry of "recordQueries" in a hosted-search request: its id, its settings and the kind of
 * request (for example "SEARCH").
 */
data class KlevuRecordQuery(
    val id: String,
    val settings: KlevuSearchConfig,
    val typeOfRequest: String
)
