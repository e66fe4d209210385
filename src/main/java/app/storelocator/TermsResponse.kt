/*
 * An ApiResponse carrying the SearchTerm list read from termList.
 */
package app.storelocator

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class TermsResponse : ApiResponse() {
    @SerializedName("termList")
    var termList: ArrayList<SearchTerm> = ArrayList()
}
