/*
 * Gson fills the cart from the response. itemIds and qtys are rebuilt from items on every read, in
 * the same order, so index i of both arrays belongs to items[i].
 */
package app.form

import app.model.Product
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/**
 * The cart the cart sheet shows (getCartDetails): its lines, totals, coupon and the products offered
 * beside it. itemIds and qtys are the lines' ids and current quantities, in the form the update
 * request sends them back.
 */
class CartModel : ApiResponse() {
    @SerializedName("items")
    var items: ArrayList<CartItem> = arrayListOf()

    @SerializedName("totals")
    var totals: ArrayList<LabeledValue> = arrayListOf()

    @SerializedName("crossSellList")
    var crossSellList: ArrayList<Product> = arrayListOf()

    @SerializedName("cartTotal")
    var cartTotal: String = ""

    @SerializedName("error")
    var error: String = ""

    @SerializedName("isCheckoutAllowed")
    var isCheckoutAllowed: Boolean = false

    @SerializedName("isVirtual")
    var isVirtual: Boolean = false

    @SerializedName("couponCode")
    var couponCode: String = ""

    val itemIds: JSONArray get() = JSONArray(items.map { it.id })

    /**
     * Reads each line through getQty, so an edit not yet sent is what goes out: line a at "1" and
     * line b edited to "3" give ["a","b"] and ["1","3"].
     */
    val qtys: JSONArray get() = JSONArray(items.map { it.qty })
}
