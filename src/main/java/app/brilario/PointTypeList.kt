/*
 * Gson holder that maps the "PointTypeitem" JSON array to a nullable list of point types.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class PointTypeList(
    @SerializedName("PointTypeitem")
    var pointTypeitem: List<PointTypeitem>?
)
