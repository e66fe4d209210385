/*
 * Holds one total row made of a code, a label, a raw value and a formatted value. Gson fills it,
 * and it passes between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same sequence of four strings.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to hold OrderTotal
 *
 */
class OrderTotal() : Parcelable {

    @com.google.gson.annotations.SerializedName("code")
    var code: String = ""

    @com.google.gson.annotations.SerializedName("label")
    var label: String = ""

    @com.google.gson.annotations.SerializedName("value")
    var value: String = ""

    @com.google.gson.annotations.SerializedName("formattedValue")
    var formattedValue: String = ""

    /**
     * Reads code, label, value and formattedValue in write order, and each !! throws if a null
     * string was written.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString()!!
        label = parcel.readString()!!
        value = parcel.readString()!!
        formattedValue = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(formattedValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<OrderTotal> {
        override fun createFromParcel(parcel: Parcel): OrderTotal {
            return OrderTotal(parcel)
        }

        override fun newArray(size: Int): Array<OrderTotal?> {
            return arrayOfNulls(size)
        }
    }
}
