/*
 * Extends ApiResponse with a Gson-mapped fieldList of SearchFilter entries, which starts as an
 * empty list.
 */
package app.form

import app.models.ApiResponse
import app.storelocator.SearchFilter
import com.google.gson.annotations.SerializedName
class FieldListHolder : ApiResponse() {
    @SerializedName("fieldList")
    var fieldList: ArrayList<SearchFilter> = java.util.ArrayList()
}
