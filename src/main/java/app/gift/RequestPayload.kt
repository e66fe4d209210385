/*
 * Nests CreateProfileAndAddGiftRequest under its same-named, capitalized JSON key, nullable when
 * absent.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class RequestPayload(
		@field:SerializedName("CreateProfileAndAddGiftRequest")
	var createProfileAndAddGiftRequest: CreateProfileAndAddGiftRequest?
)
