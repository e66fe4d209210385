/*
 * Wraps the request payload under the JSON key RequestPayload; the field is nullable.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class RequestMessage(
    @field:SerializedName("RequestPayload")
    var requestPayload: RequestPayload?
)
