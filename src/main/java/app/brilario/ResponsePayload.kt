/*
 * Gson wrapper that maps "InquireGiftResponse" JSON to an InquireGiftResponseX, left null when
 * missing.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class ResponsePayload(
    @SerializedName("InquireGiftResponse")
    var inquireGiftResponse: InquireGiftResponseX?
)
