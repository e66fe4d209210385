/*
 * Gson-mapped subscriber with first and last name strings and msisdn held as a Long, not text.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class Subscriber(
		@field:SerializedName("firstName")
	var firstName: String?,
		@field:SerializedName("lastName")
	var lastName: String?,
		@field:SerializedName("msisdn")
	var msisdn: Long?
)
