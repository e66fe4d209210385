package app.gift

import sd.b_2

/**
 * msisdn is a Long, so the JSON value must be numeric, not quoted.
 */
data class Subscriber(
		@field:b_2("firstName")
	var firstName: String?,
		@field:b_2("lastName")
	var lastName: String?,
		@field:b_2("msisdn")
	var msisdn: Long?
)
