package app.gift

import sd.b_2

/**
 * Outer request envelope; its key "RequestPayload" is capitalized, unlike the leaf fields.
 */
data class RequestMessage(
		@field:b_2("RequestPayload")
	var requestPayload: RequestPayload?
)
