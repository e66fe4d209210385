package app.gift

import sd.b_2

/**
 * Holds the single response body under the capitalized key "CreateProfileAndAddGiftResponse".
 */
data class ResponsePayload(
		@field:b_2("CreateProfileAndAddGiftResponse")
	var createProfileAndAddGiftResponse: CreateProfileAndAddGiftResponse?
)
