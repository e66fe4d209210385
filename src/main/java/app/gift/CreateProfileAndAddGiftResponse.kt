package app.gift

import sd.JsonField

/**
 * voucherDetails is typed Any, so callers must check its runtime shape before use.
 */
data class CreateProfileAndAddGiftResponse(
    @JsonField("account")
    var account: Account?,
    @JsonField("pointsDetails")
    var pointsDetails: PointsDetails?,
    @JsonField("transactionDate")
    var transactionDate: String?,
    @JsonField("transactionId")
    var transactionId: Int?,
    @JsonField("voucherDetails")
    var voucherDetails: Any?
)
