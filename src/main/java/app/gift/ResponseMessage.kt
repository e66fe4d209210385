/*
 * Response envelope in which Gson maps the capitalized Header and ResponsePayload keys to nullable
 * properties.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class ResponseMessage(
		@field:SerializedName("Header")
	var header: Header?,
		@field:SerializedName("ResponsePayload")
	var responsePayload: ResponsePayload?
)
