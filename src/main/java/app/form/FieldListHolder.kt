package app.form

import app.api.ApiResponse
import app.storelocator.SearchFilter
import sd.b_2

class FieldListHolder : ApiResponse() {
    /**
     * Starts as an empty mutable list, so callers never see null.
     */
    @b_2("fieldList")
    var fieldList: ArrayList<SearchFilter> = java.util.ArrayList()
}
