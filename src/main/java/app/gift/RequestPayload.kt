package app.gift

import sd.b_2

/**
 * Carries exactly one request body, keyed "CreateProfileAndAddGiftRequest" with capital first
 * letter.
 */
data class RequestPayload(
		@field:b_2("CreateProfileAndAddGiftRequest")
	var createProfileAndAddGiftRequest: CreateProfileAndAddGiftRequest?
)
