/*
 * Gson wrapper that reads the top-level ResponseMessage object of a response.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class InquireGiftHistoryResponse(

    @SerializedName("ResponseMessage")
    var responseMessage : ResponseMessage?
)
