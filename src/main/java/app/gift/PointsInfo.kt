package app.gift

import sd.b_2

/**
 * Every field is nullable, so a key missing from the payload leaves it null.
 */
data class PointsInfo(
		@field:b_2("activationPeriodInDays")
	var activationPeriodInDays: Int?,
		@field:b_2("expirationPeriodInDays")
	var expirationPeriodInDays: Int?,
		@field:b_2("pointsType")
	var pointsType: PointsType?,
		@field:b_2("pointsValue")
	var pointsValue: Int?
)
