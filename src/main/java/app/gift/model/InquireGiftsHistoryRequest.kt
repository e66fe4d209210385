/*
 * Gson request model for a gift history query: an account, from and to dates as plain strings,
 * gift type, status, language, subscriber info and the calling system name and user.
 */
package app.gift.model

import app.brilario.SubscriberInfo
import com.google.gson.annotations.SerializedName
/**
 * Dates stay unparsed strings, so their format must match the server's.
 */
data class InquireGiftsHistoryRequest(

    @SerializedName("account")
    var account : Account?,

    @SerializedName("fromDate")
    var fromDate: String?,

    @SerializedName("giftType")
    var giftType: String?,

    @SerializedName("language")
    var language: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("subscriberInfo")
    var subscriberInfo: SubscriberInfo?,

    @SerializedName("systemName")
    var systemName: String?,

    @SerializedName("systemUser")
    var systemUser: String?,

    @SerializedName("toDate")
    var toDate: String?
)
