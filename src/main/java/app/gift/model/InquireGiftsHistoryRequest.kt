package app.gift.model

import json.JsonField

/**
 * Dates, type, status and language are plain strings; this class checks neither format nor range,
 * and any field may be null.
 */
data class InquireGiftsHistoryRequest(

    @JsonField("account")
    var account : Account?,

    @JsonField("fromDate")
    var fromDate: String?,

    @JsonField("giftType")
    var giftType: String?,

    @JsonField("language")
    var language: String?,

    @JsonField("status")
    var status: String?,

    @JsonField("subscriberInfo")
    var subscriberInfo: SubscriberInfo?,

    @JsonField("systemName")
    var systemName: String?,

    @JsonField("systemUser")
    var systemUser: String?,

    @JsonField("toDate")
    var toDate: String?
)
