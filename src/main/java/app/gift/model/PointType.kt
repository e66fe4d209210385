package app.gift.model

import sd.b_2

/**
 * All fields are nullable, so a payload missing either key still builds.
 */
data class PointType(
    @b_2("pointTypeId")
    var pointTypeId: Int?,

    @b_2("pointTypeName")
    var pointTypeName: String?
)
