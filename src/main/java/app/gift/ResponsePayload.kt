/*
 * Nests CreateProfileAndAddGiftResponse under its same-named, capitalized JSON key, nullable when
 * absent.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class ResponsePayload(
		@field:SerializedName("CreateProfileAndAddGiftResponse")
	var createProfileAndAddGiftResponse: CreateProfileAndAddGiftResponse?
)
