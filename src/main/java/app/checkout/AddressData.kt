/*
 * Parcelable, observable address record filled by Gson through its serialized names. writeToParcel
 * and the Parcel constructor copy every field in one fixed order, so both must change together.
 * Only region reports its changes to observers, through its setter.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * A postal address as the checkout and the address book send it; formattedAddress is the one-line
 * text shown to the customer. The address form (AddressFormBinding3) observes it: a new region is
 * field 50.
 */
class AddressData() : BaseObservable(), Parcelable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("prefix")
    var prefix: String = ""

    @SerializedName("firstname")
    var firstname: String = ""

    @SerializedName("middlename")
    var middlename: String = ""

    @SerializedName("lastname")
    var lastname: String = ""

    @SerializedName("suffix")
    var suffix: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("telephone")
    var telephone: String = ""

    /** The street lines, one per field of the form. */
    @SerializedName("street")
    var street: ArrayList<String> = arrayListOf("")

    @SerializedName("city")
    var city: String = ""

    @SerializedName("region")
    var region: String = ""
        set(value) {
            // Every assignment notifies, even with an unchanged value; Gson sets the backing field
            // directly, so parsing does not notify, while the Parcel constructor's assignment
            // does.
            field = value
            notifyPropertyChanged(50)
        }

    @SerializedName("region_id")
    var regionId: Int = 0

    @SerializedName("postcode")
    var postcode: String = ""

    @SerializedName("country_id")
    var countryId: String = ""

    @SerializedName("countryName")
    var countryName: String = ""

    @SerializedName("formattedAddress")
    var formattedAddress: String = ""

    @SerializedName("default_billing")
    @get:JvmName("isDefaultBilling")
    var defaultBilling: Boolean = false

    @SerializedName("default_shipping")
    @get:JvmName("isDefaultShipping")
    var defaultShipping: Boolean = false

    /** A guest's checkout address is also kept in a new account's address book. */
    @SerializedName("saveInAddressBook")
    var saveInAddressBook: Boolean = false

    /**
     * Writes in exactly the order the Parcel constructor reads: eight strings, the street list,
     * two strings, regionId, four strings and three flag bytes; reordering either side shifts
     * every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(prefix)
        parcel.writeString(firstname)
        parcel.writeString(middlename)
        parcel.writeString(lastname)
        parcel.writeString(suffix)
        parcel.writeString(email)
        parcel.writeString(telephone)
        parcel.writeStringList(street)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeInt(regionId)
        parcel.writeString(postcode)
        parcel.writeString(countryId)
        parcel.writeString(countryName)
        parcel.writeString(formattedAddress)
        // Booleans travel as bytes 1 or 0; the reader takes any non-zero byte as true.
        parcel.writeByte(if (defaultBilling) 1 else 0)
        parcel.writeByte(if (defaultShipping) 1 else 0)
        parcel.writeByte(if (saveInAddressBook) 1 else 0)
    }

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ?: fallbacks turn a null read into an empty string, and a null street list into one
     * empty line, matching the property defaults.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        prefix = parcel.readString() ?: ""
        firstname = parcel.readString() ?: ""
        middlename = parcel.readString() ?: ""
        lastname = parcel.readString() ?: ""
        suffix = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
        telephone = parcel.readString() ?: ""
        street = parcel.createStringArrayList() ?: arrayListOf("")
        city = parcel.readString() ?: ""
        region = parcel.readString() ?: ""
        regionId = parcel.readInt()
        postcode = parcel.readString() ?: ""
        countryId = parcel.readString() ?: ""
        countryName = parcel.readString() ?: ""
        formattedAddress = parcel.readString() ?: ""
        defaultBilling = parcel.readByte() != 0.toByte()
        defaultShipping = parcel.readByte() != 0.toByte()
        saveInAddressBook = parcel.readByte() != 0.toByte()
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android uses to
     * rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddressData> {
        override fun createFromParcel(parcel: Parcel): AddressData {
            return AddressData(parcel)
        }

        override fun newArray(size: Int): Array<AddressData?> {
            return arrayOfNulls(size)
        }
    }
}
