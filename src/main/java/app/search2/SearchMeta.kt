/*
 * Holds the metadata for one search: the searched term, paging offset, result counts, timing and
 * debug details. QueryResult carries one instance as its meta field.
 */
package app.search2

/**
 * As a data class, its equals, hashCode and copy cover all ten constructor properties; only
 * toString is overridden.
 */
data class SearchMeta(val apiKey: String,
                 val debuggingInformation: DebugInfo,
                 val isPersonalised: Boolean,
                 val noOfResults: Int,
                 val notificationCode: Int,
                 val offset: Int,
                 val qTime: Int,
                 val searchedTerm: String,
                 val totalResultsFound: Int,
                 val typeOfSearch: String) {

    // Keeps the "MetaX(...)" text format in string output
    override fun toString(): String =
        "MetaX(apiKey=$apiKey, debuggingInformation=$debuggingInformation, isPersonalised=$isPersonalised, " +
            "noOfResults=$noOfResults, notificationCode=$notificationCode, offset=$offset, qTime=$qTime, " +
            "searchedTerm=$searchedTerm, totalResultsFound=$totalResultsFound, typeOfSearch=$typeOfSearch)"
}
