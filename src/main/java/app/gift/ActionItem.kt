/*
 * Holds one nullable numeric action id; ActionList carries a list of these.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class ActionItem(
    @SerializedName("actionId")
    var actionId: Int?
)
