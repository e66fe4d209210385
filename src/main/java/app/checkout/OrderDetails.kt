/*
 * Gson maps an order id, its CartItem list and its TrackingInfo entries, and the lists stay empty
 * rather than null.
 */
package app.checkout

import app.models.ApiResponse

class OrderDetails : ApiResponse() {
    @com.google.gson.annotations.SerializedName("orderId")
    var orderId: String = ""

    @com.google.gson.annotations.SerializedName("itemList")
    var items: ArrayList<CartItem> = ArrayList()

    @com.google.gson.annotations.SerializedName("trackingData")
    var trackingData: ArrayList<TrackingInfo> = ArrayList()
}
