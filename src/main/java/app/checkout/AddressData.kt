package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A postal address as the checkout and the address book send it; formattedAddress is the one-line
 * text shown to the customer.
 */
class AddressData() : Parcelable {
    @SerializedName("firstname")
    var firstname: String = ""

    @SerializedName("lastname")
    var lastname: String = ""

    @SerializedName("telephone")
    var telephone: String = ""

    @SerializedName("street")
    var street: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("region")
    var region: String = ""

    @SerializedName("postcode")
    var postcode: String = ""

    @SerializedName("country_id")
    var countryId: String = ""

    @SerializedName("formattedAddress")
    var formattedAddress: String = ""

    @SerializedName("default_billing")
    var defaultBilling: Boolean = false

    @SerializedName("default_shipping")
    var defaultShipping: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(telephone)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeString(postcode)
        parcel.writeString(countryId)
        parcel.writeString(formattedAddress)
        parcel.writeByte(if (defaultBilling) 1 else 0)
        parcel.writeByte(if (defaultShipping) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        firstname = parcel.readString()!!
        lastname = parcel.readString()!!
        telephone = parcel.readString()!!
        street = parcel.readString()!!
        city = parcel.readString()!!
        region = parcel.readString()!!
        postcode = parcel.readString()!!
        countryId = parcel.readString()!!
        formattedAddress = parcel.readString()!!
        defaultBilling = parcel.readByte() != 0.toByte()
        defaultShipping = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<AddressData> {
        override fun createFromParcel(parcel: Parcel): AddressData {
            return AddressData(parcel)
        }

        override fun newArray(size: Int): Array<AddressData?> {
            return arrayOfNulls(size)
        }
    }
}
