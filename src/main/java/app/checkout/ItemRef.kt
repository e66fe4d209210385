package app.checkout

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Response holding a reference to an item.
 */
class ItemRef : ApiResponse() {
    /** Item ID. */
    @SerializedName("itemId")
    val itemId = ""

    /** The visitor id the shop gives this device, sent back on later guest requests. */
    @SerializedName("visitorId")
    val visitorId = ""
}
