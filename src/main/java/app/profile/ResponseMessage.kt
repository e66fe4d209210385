package app.profile

import com.google.gson.annotations.SerializedName

/**
 * The partner's answer envelope: a header with the status and a payload.
 */
data class ResponseMessage(
    @SerializedName("Header")
    var header: Header?,
    @SerializedName("ResponsePayload")
    var responsePayload: ResponsePayload?
)
