/*
 * Gson wrapper that nests a RequestMessage under the capitalized JSON key RequestMessage.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class InquireGiftHistoryRequestBody(

    @SerializedName("RequestMessage")
    var requestMessage : RequestMessage?

)
