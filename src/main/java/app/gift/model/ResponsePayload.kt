/*
 * Holds the InquireGiftsHistoryResponse read from its capitalised JSON key; the field is nullable.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class ResponsePayload(
    @SerializedName("InquireGiftsHistoryResponse")
    var inquireGiftsHistoryResponse: InquireGiftsHistoryResponse?
)
