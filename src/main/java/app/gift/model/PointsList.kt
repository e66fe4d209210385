package app.gift.model

import java.util.ArrayList
import sd.b_2

/**
 * The list itself may be null, separately from being empty.
 */
data class PointsList(
    @b_2("PointsItem")
    var pointsItem: ArrayList<PointsItem>?
)
