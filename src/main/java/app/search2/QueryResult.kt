/*
 * Bundles one search response: filters, id, metadata and matched records.
 */
package app.search2

data class QueryResult(val filters: List<Any>,
                  val id: String,
                  val meta: SearchMeta,
                  val records: List<Record>
)
