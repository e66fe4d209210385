package app.gift

import sd.b_2

/**
 * The JSON key is singular "serviceItem" although it maps a whole list.
 */
data class ServiceList(
		@field:b_2("serviceItem")
	var serviceItem: List<ServiceItem>?
)
