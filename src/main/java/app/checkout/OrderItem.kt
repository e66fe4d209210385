package app.checkout

import com.google.gson.annotations.SerializedName

/**
 * One row of the customer's order list.
 */
class OrderItem {
    @SerializedName("incrementId")
    var incrementId: String = ""

    @SerializedName("date")
    var date: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("orderTotal")
    var orderTotal: String = ""
}
