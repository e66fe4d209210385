/*
 * Request-side account: a numeric id plus its ServiceList, nested in
 * CreateProfileAndAddGiftRequest.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class AccountBody(
    @SerializedName("accountId")
    var accountId: Int?,
    @SerializedName("serviceList")
    var serviceList: ServiceList?
)
