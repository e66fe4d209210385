/*
 * Gson answer for the shipping step: the shipping methods, the pickup locations and the cart
 * total, with success and message inherited from ApiResponse.
 */
package cart2

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The shipping methods offered for the chosen address, and the stores offering pickup.
 */
class CartData : ApiResponse() {
    @SerializedName("shippingMethods")
    var shippingMethods: ArrayList<ShippingMethod> = arrayListOf()

    @SerializedName("locations")
    var locations: ArrayList<PickupLocation> = arrayListOf()

    @SerializedName("cartTotal")
    var cartTotal: String = ""
}
