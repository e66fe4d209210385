/*
 * Gift reply with the Account, points details, and transaction date and id.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class CreateProfileAndAddGiftResponse(
    @SerializedName("account")
    var account: Account?,
    @SerializedName("pointsDetails")
    var pointsDetails: PointsDetails?,
    @SerializedName("transactionDate")
    var transactionDate: String?,
    @SerializedName("transactionId")
    var transactionId: Int?,
    @SerializedName("voucherDetails")
    var voucherDetails: Any?
)
