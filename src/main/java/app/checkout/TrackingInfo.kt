/*
 * Holds one tracking entry with id, carrier, title and number strings, as listed in the
 * trackingData of OrderDetails. Gson fills it, and it passes between Android components as a
 * Parcelable.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to hold Order tracking info
 *
 */
class TrackingInfo() : Parcelable {

    @com.google.gson.annotations.SerializedName("id")
    var id: String = ""

    @com.google.gson.annotations.SerializedName("carrier")
    var carrier: String = ""

    @com.google.gson.annotations.SerializedName("title")
    var title: String = ""

    @com.google.gson.annotations.SerializedName("number")
    var number: String = ""

    /**
     * Reads the four strings in the order writeToParcel writes them, and a null written for any
     * field makes its !! throw.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        carrier = parcel.readString()!!
        title = parcel.readString()!!
        number = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(carrier)
        parcel.writeString(title)
        parcel.writeString(number)
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it as the static creator field when it rebuilds lists
     * of this type.
     */
    companion object CREATOR : Parcelable.Creator<TrackingInfo> {
        override fun createFromParcel(parcel: Parcel): TrackingInfo {
            return TrackingInfo(parcel)
        }

        override fun newArray(size: Int): Array<TrackingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
