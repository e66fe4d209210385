/*
 * Gift request combining an account with its services, points info, subscriber, and the calling
 * system's name and user.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class CreateProfileAndAddGiftRequest(
    @SerializedName("account")
    var account: AccountBody?,
    @SerializedName("pointsInfo")
    var pointsInfo: PointsInfo?,
    @SerializedName("subscriber")
    var subscriber: Subscriber?,
    @SerializedName("systemName")
    var systemName: String?,
    @SerializedName("systemUser")
    var systemUser: String?
)
