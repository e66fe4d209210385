package app.checkout

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Defaults keep billing and shipping non-null when the response omits them.
 */
class CustomerAddresses : ApiResponse() {

    /// Number of addresses in the response.
    @SerializedName("addressCount")
    var addressCount = 0

    ///  Billing address.
    @SerializedName("billingAddress")
    var billingAddress = Address2()

    ///  Shipping address.
    @SerializedName("shippingAddress")
    var shippingAddress = Address2()

    ///  List of other addresses.
    @SerializedName("additionalAddress")
    var additionalAddress: ArrayList<Address2> = arrayListOf()

}
