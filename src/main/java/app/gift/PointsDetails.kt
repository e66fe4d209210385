package app.gift

import sd.JsonField

/**
 * transactionId is an Int here, while Header carries it as a String.
 */
data class PointsDetails(
    @JsonField("addedPoints")
    var addedPoints: Int?,
    @JsonField("pointsExpirationDate")
    var pointsExpirationDate: String?,
    @JsonField("totalPoints")
    var totalPoints: Int?,
    @JsonField("transactionId")
    var transactionId: Int?
)
