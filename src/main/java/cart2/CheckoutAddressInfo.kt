/*
 * Carries the checkout's address step between screens: Gson fills it from the answer, and as a
 * Parcelable it travels in intents and bundles. getNewAddressJson turns the current selection into
 * the request body. A selected id "12" gives {"addressId":"12"}, while no selection or the id
 * "new" gives the typed address as JSON. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so a field added to one must be added to the other at the same
 * position.
 */
package cart2

import app.checkout.AddressData
import android.os.Parcel
import android.os.Parcelable
import app.models.ApiResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The customer's addresses for the checkout (addressData, id and one-line text each), the address
 * typed in during this checkout (newAddressData) and what is chosen so far.
 */
class CheckoutAddressInfo() : ApiResponse(), Parcelable {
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
     * The chosen shipping address as the JSON text sent with the shipping-methods request: the new
     * address typed in this checkout (id "new"), else the id of the customer's address picked.
     */
    fun getNewAddressJson(): String = selectedAddressData?.id.let { id ->
        if (id == null || id == "new") Gson().toJson(newAddressData) else Gson().toJson(mapOf("addressId" to id))
    }

    /**
     * Runs after the field initializers of this() and then overwrites them. message,
     * newAddressData and selectedShippingMethod must be non-null in the parcel, or the !! throws.
     */
    constructor(parcel: Parcel) : this() {
        success = parcel.readByte() != 0.toByte()
        message = parcel.readString()!!
        parcel.readTypedList(addressData, OptionItem.CREATOR)
        newAddressData = parcel.readParcelable(AddressData::class.java.classLoader)!!
        selectedAddressData = parcel.readParcelable(OptionItem::class.java.classLoader)
        hasNewAddress = parcel.readByte() != 0.toByte()
        sameAsShipping = parcel.readByte() != 0.toByte()
        selectedShippingMethod = parcel.readString()!!
        paymentData = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // cartCount of ApiResponse is not written, so it is not carried over to the copy.
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(message)
        parcel.writeTypedList(addressData)
        parcel.writeParcelable(newAddressData, flags)
        parcel.writeParcelable(selectedAddressData, flags)
        parcel.writeByte(if (hasNewAddress) 1 else 0)
        parcel.writeByte(if (sameAsShipping) 1 else 0)
        parcel.writeString(selectedShippingMethod)
        parcel.writeString(paymentData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<CheckoutAddressInfo> {
        override fun createFromParcel(parcel: Parcel): CheckoutAddressInfo {
            return CheckoutAddressInfo(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutAddressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
