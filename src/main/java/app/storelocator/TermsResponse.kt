package app.storelocator

import app.api.ApiResponse
import sd.b_2

/**
 * Starts empty, so an absent termList yields no terms, not null.
 */
class TermsResponse : ApiResponse() {
    @b_2("termList")
    var termList: ArrayList<SearchTerm> = ArrayList()
}
