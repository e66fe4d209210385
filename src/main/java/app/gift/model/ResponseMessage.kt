/*
 * Response envelope that pairs a Header with the payload; both fields are nullable.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class ResponseMessage(
    @SerializedName("Header")
    var header: Header?,
    @SerializedName("ResponsePayload")
    var responsePayload: ResponsePayload?
)
