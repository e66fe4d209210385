/*
 * Gson-mapped service entry pairing a numeric serviceId with its action list.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class ServiceItem(
		@field:SerializedName("actionList")
	var actionList: ActionList?,
		@field:SerializedName("serviceId")
	var serviceId: Int?
)
