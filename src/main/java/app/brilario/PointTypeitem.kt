/*
 * Gson-mapped point-type record whose totalPoints pointsMoney formats as a money label, taking the
 * currency name from a string resource.
 */
package app.brilario

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.twobegypt.android.R

/**
 * In pointsMoney, float division followed by toInt truncates, so 2500 points give 12.5, shown as
 * 12. A null totalPoints makes let return null, which the string template prints as "null".
 */
data class PointTypeitem(
        @SerializedName("availableTiersList") var availableTiersList: Any?,
        @SerializedName("firstPointsToExpire") var firstPointsToExpire: FirstPointsToExpire?,
        @SerializedName("pointTypeId") var pointTypeId: Int?,
        @SerializedName("pointTypeName") var pointTypeName: String?,
        @SerializedName("totalPoints") var totalPoints: Int?
) {
    /** Points converted to money, e.g. "(50 EGP)"; every 10000 points are worth 50. */
    fun pointsMoney(context: Context) = "(${totalPoints?.let { (it.toFloat() / 10000F * 50F).toInt() }} ${context.getString(R.string.egp)})"
}
