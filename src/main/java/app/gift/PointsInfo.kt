/*
 * Gson-mapped points grant holding two periods counted in days, a nested type object and a points
 * value, all nullable.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class PointsInfo(
		@field:SerializedName("activationPeriodInDays")
	var activationPeriodInDays: Int?,
		@field:SerializedName("expirationPeriodInDays")
	var expirationPeriodInDays: Int?,
		@field:SerializedName("pointsType")
	var pointsType: PointsType?,
		@field:SerializedName("pointsValue")
	var pointsValue: Int?
)
