/*
 * A suggestion label with its count, which arrives as a string.
 */
package app.storelocator

import com.google.gson.annotations.SerializedName
class SuggestTag {
    @SerializedName("label")
    val label = ""
    @SerializedName("count")
    val count = ""
}
