/*
 * Gson wrapper that places the request payload under the "RequestPayload" JSON key.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class RequestMessage(
    @SerializedName("RequestPayload")
    var requestPayload: RequestPayload?
)
