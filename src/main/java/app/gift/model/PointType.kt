/*
 * Gson-mapped pair of a point type's numeric id and its name.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class PointType(
    @SerializedName("pointTypeId")
    var pointTypeId: Int?,

    @SerializedName("pointTypeName")
    var pointTypeName: String?
)
