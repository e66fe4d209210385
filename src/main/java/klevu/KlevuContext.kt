package klevu

/**
 * The "context" part of a hosted-search request: the search keys the query runs under.
 */
data class KlevuContext(
    val apiKeys: List<String>
)
