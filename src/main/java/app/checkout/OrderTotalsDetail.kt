package app.checkout

import app.api.ApiResponse

/**
 * Class to hold order details and total
 *
 */
class OrderTotalsDetail : ApiResponse() {

    @sd.b_2("orderId")
    var orderId: String = ""

    /**
     * Uses Items, not CartItem like OrderDetails.
     */
    @sd.b_2("itemList")
    var items: ArrayList<Items> = ArrayList()

    /**
     * One entry per total line, each with a code and label.
     */
    @sd.b_2("totals")
    var totals: ArrayList<OrderTotal> = ArrayList()
}
