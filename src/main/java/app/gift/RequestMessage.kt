/*
 * Top request envelope whose payload Gson maps under the capitalized key RequestPayload.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class RequestMessage(
		@field:SerializedName("RequestPayload")
	var requestPayload: RequestPayload?
)
