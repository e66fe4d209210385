/*
 * Outer wrapper that reads the reply from the JSON key ResponseMessage.
 */
package app.brilario

import com.google.gson.annotations.SerializedName
data class InquireGiftResponse (

	@SerializedName("ResponseMessage") var responseMessage : ResponseMessage?
)
