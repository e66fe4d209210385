package klevu

/**
 * The settings of a record query: page size, offset of the first record, the query and the kinds
 * of records searched.
 */
data class KlevuSearchConfig(
    val limit: Int,
    val offset: Int,
    val query: KlevuQueryTerm,
    val typeOfRecords: List<String>
)
