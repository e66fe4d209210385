package app.brilario

import sd.JsonField

/**
 * Every field is nullable, so absent JSON keys leave null values.
 */
data class Account (

	@JsonField("accountId") var accountId : Int?,
	@JsonField("serviceList") var serviceList : ServiceList?
)
