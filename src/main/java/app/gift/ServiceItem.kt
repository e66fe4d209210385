package app.gift

import sd.b_2

/**
 * Both fields are nullable, so a service may arrive without id or actions.
 */
data class ServiceItem(
		@field:b_2("actionList")
	var actionList: ActionList?,
		@field:b_2("serviceId")
	var serviceId: Int?
)
