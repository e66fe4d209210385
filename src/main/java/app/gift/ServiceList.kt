/*
 * Wraps the JSON array serviceItem as a nullable list of service entries.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class ServiceList(
		@field:SerializedName("serviceItem")
	var serviceItem: List<ServiceItem>?
)
