package app.gift.model

import json.JsonField

/**
 * The "PointsList" and "VoucherList" keys are capitalized, while the other keys are not.
 */
data class InquireGiftsHistoryResponse(

    @JsonField("account")
    var account : AccountHistory?,

    @JsonField("PointsList")
    var pointsList : PointsList?,

    @JsonField("transactionDateTime")
    var transactionDateTime : String?,

    @JsonField("transactionId")
    var transactionId : Int?,

    @JsonField("VoucherList")
    var voucherList : VoucherList?
)
