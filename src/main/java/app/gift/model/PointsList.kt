/*
 * Gson-mapped wrapper that holds the item list under the JSON key "PointsItem".
 */
package app.gift.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName
data class PointsList(
    @SerializedName("PointsItem")
    var pointsItem: ArrayList<PointsItem>?
)
