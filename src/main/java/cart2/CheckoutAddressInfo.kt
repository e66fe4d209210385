package cart2

import app.checkout.AddressData
import app.models.ApiResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The customer's addresses for the checkout (addressData, id and one-line text each), the address
 * typed in during this checkout (newAddressData) and what is chosen so far.
 */
class CheckoutAddressInfo : ApiResponse() {
    @SerializedName("addressData")
    var addressData: ArrayList<OptionItem> = arrayListOf()

    @SerializedName("newAddressData")
    var newAddressData: AddressData = AddressData()

    @SerializedName("selectedAddressData")
    var selectedAddressData: OptionItem? = null

    @SerializedName("hasNewAddress")
    var hasNewAddress: Boolean = false

    @SerializedName("sameAsShipping")
    var sameAsShipping: Boolean = true

    @SerializedName("selectedShippingMethod")
    var selectedShippingMethod: String = ""

    @SerializedName("paymentData")
    var paymentData: String? = null

    /**
     * The new address as the JSON text sent with the shipping-methods request.
     */
    fun getNewAddressJson(): String = Gson().toJson(newAddressData)
}
