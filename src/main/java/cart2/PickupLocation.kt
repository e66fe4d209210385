/*
 * Gson model of one pickup store; every field is text that stays empty when its key is missing.
 */
package cart2

import com.google.gson.annotations.SerializedName

/**
 * A store where the order can be picked up; lat and long are decimal degrees sent as text.
 */
class PickupLocation {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("lat")
    var lat: String = ""

    @SerializedName("long")
    var long: String = ""
}
