package app.checkout

import app.api.ApiResponse

class OrderDetails : ApiResponse() {
    @sd.b_2("orderId")
    var orderId: String = ""

    /**
     * Defaults to an empty list, so callers can iterate without a null check.
     */
    @sd.b_2("itemList")
    var items: ArrayList<CartItem> = ArrayList()

    @sd.b_2("trackingData")
    var trackingData: ArrayList<TrackingInfo> = ArrayList()
}
