package app.gift

import sd.b_2

/**
 * Header and payload are both nullable; check each before reading response data.
 */
data class ResponseMessage(
		@field:b_2("Header")
	var header: Header?,
		@field:b_2("ResponsePayload")
	var responsePayload: ResponsePayload?
)
