/*
 * Payload that carries one InquireGiftsHistoryRequest under its capitalised JSON key.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class RequestPayload(
    @SerializedName("InquireGiftsHistoryRequest")
    var inquireGiftsHistoryRequest: InquireGiftsHistoryRequest?
)
