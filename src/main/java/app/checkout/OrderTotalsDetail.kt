/*
 * Gson maps an order id, its item list of type Items and a list of OrderTotal rows holding the
 * order's totals.
 */
package app.checkout

import app.models.ApiResponse

/**
 * Class to hold order details and total
 *
 */
class OrderTotalsDetail : ApiResponse() {

    @com.google.gson.annotations.SerializedName("orderId")
    var orderId: String = ""

    @com.google.gson.annotations.SerializedName("itemList")
    var items: ArrayList<Items> = ArrayList()

    @com.google.gson.annotations.SerializedName("totals")
    var totals: ArrayList<OrderTotal> = ArrayList()
}
