/*
 * Gson holder that maps the "serviceItem" array to typed ServiceItem entries.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class ServiceList(
    @SerializedName("serviceItem")
    var serviceItem: List<ServiceItem>?
)
