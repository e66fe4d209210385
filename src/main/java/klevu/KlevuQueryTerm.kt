package klevu

/**
 * The query of a record query: the term searched for.
 */
data class KlevuQueryTerm(
    val term: String
)
