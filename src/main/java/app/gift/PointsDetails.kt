/*
 * Points result with the added points, the running total and the transaction id as Ints.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class PointsDetails(
    @SerializedName("addedPoints")
    var addedPoints: Int?,
    @SerializedName("pointsExpirationDate")
    var pointsExpirationDate: String?,
    @SerializedName("totalPoints")
    var totalPoints: Int?,
    @SerializedName("transactionId")
    var transactionId: Int?
)
