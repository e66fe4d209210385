/*
 * Gson wrapper that nests an InquireGiftRequest under the "InquireGiftRequest" JSON key.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class RequestPayload(
    @SerializedName("InquireGiftRequest")
    var inquireGiftRequest: InquireGiftRequest?
)
