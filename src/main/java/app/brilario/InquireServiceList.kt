/*
 * Gson holder for a "serviceItem" JSON list whose elements stay untyped.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class InquireServiceList(
    @SerializedName("serviceItem")
    var serviceItem: List<Any?>?
)
