package app.gift

import sd.b_2

/**
 * Wraps only the type id; an absent "pointTypeId" key deserializes as null.
 */
data class PointsType(
		@field:b_2("pointTypeId")
	var pointTypeId: Int?
)
