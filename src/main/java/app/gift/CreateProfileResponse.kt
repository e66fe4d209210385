/*
 * Outer envelope that reads a ResponseMessage from the capitalized key ResponseMessage.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class CreateProfileResponse(
    @SerializedName("ResponseMessage")
    var responseMessage: ResponseMessage?
)
