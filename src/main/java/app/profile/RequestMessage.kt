/*
 * Gson wrapper nesting the request payload under the key RequestPayload.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class RequestMessage(
    @SerializedName("RequestPayload")
    var requestPayload: RequestPayload?
)
