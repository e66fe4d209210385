/*
 * Gson holder for the actionItem JSON array of ActionItem entries, nullable.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class ActionList(
    @SerializedName("actionItem")
    var actionItem: List<ActionItem>?
)
