/*
 * Outer wrapper that places the request under the JSON key RequestMessage.
 */
package app.brilario

import com.google.gson.annotations.SerializedName
data class InquireGiftRequestBody (

	@SerializedName("RequestMessage") var requestMessage : RequestMessage?
)
