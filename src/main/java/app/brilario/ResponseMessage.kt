/*
 * Gson response envelope that pairs a Header with a ResponsePayload, each left null when absent.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class ResponseMessage(
    @SerializedName("Header")
    var header: Header?,
    @SerializedName("ResponsePayload")
    var responsePayload: ResponsePayload?
)
