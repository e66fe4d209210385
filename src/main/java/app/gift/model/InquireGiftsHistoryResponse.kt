/*
 * Gson model of one gift history result: account details, points list, transaction time and
 * numeric id.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
/**
 * VoucherList is typed Any, so Gson fills it with generic maps or lists rather than a model.
 */
data class InquireGiftsHistoryResponse(

    @SerializedName("account")
    var account : AccountHistory?,

    @SerializedName("PointsList")
    var pointsList : PointsList?,

    @SerializedName("transactionDateTime")
    var transactionDateTime : String?,

    @SerializedName("transactionId")
    var transactionId : Int?,

    @SerializedName("VoucherList")
    var voucherList : Any?
)
