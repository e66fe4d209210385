/*
 * Gson holder for one service entry, reading its numeric "serviceId" field.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class ServiceItem(
    @SerializedName("serviceId")
    var serviceId: Int?
)
