/*
 * Pairs a response Header with its ResponsePayload, both read from capitalized JSON keys.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class ResponseMessage(
    @field:SerializedName("Header")
    var header: Header?,
    @field:SerializedName("ResponsePayload")
    var responsePayload: ResponsePayload?
)
