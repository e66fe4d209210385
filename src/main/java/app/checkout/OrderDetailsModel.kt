package app.checkout

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * An order of the customer: its number, state and date, its lines and its totals.
 */
class OrderDetailsModel : ApiResponse() {
    @SerializedName("incrementId")
    var incrementId: String = ""

    @SerializedName("statusLabel")
    var statusLabel: String = ""

    @SerializedName("orderDate")
    var orderDate: String = ""

    @SerializedName("itemList")
    var itemList: ArrayList<CartItem> = arrayListOf()

    @SerializedName("totals")
    var totals: ArrayList<OrderTotal> = arrayListOf()
}
