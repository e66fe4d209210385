package app.form

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/**
 * The cart the cart sheet shows: the ids and quantities of its lines, in the form the update
 * request sends them back, and the coupon applied to it.
 */
class CartModel : ApiResponse() {
    var itemIds: JSONArray? = null

    var qtys: JSONArray? = null

    @SerializedName("couponCode")
    var couponCode: String = ""
}
