/*
 * Gson-mapped wrapper carrying one nullable numeric type id for PointsInfo.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class PointsType(
		@field:SerializedName("pointTypeId")
	var pointTypeId: Int?
)
