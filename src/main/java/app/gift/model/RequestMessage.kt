/*
 * Outer request envelope; Gson maps the payload under the key "RequestPayload".
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class RequestMessage(
    @SerializedName("RequestPayload")
    var requestPayload: RequestPayload?
)
