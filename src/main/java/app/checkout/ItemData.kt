/*
 * Gson model of the orders list response; absent keys keep the empty list and zero through the
 * no-arg constructor.
 */
package app.checkout

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * A page of the customer's orders, with the number of orders of all pages.
 */
class ItemData : ApiResponse() {
    @SerializedName("totalCount")
    var totalCount: Int = 0

    @SerializedName("orderList")
    var orderList: ArrayList<OrderSummary> = arrayListOf()
}
