/*
 * Parcelable Gson model of an order line's four quantity counts, kept as strings; the parcel holds
 * them in the order ordered, shipped, canceled, refunded.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** How many of an order line were ordered, shipped, canceled and refunded. */
class CartQuantity() : Parcelable {
    @SerializedName("ordered")
    var ordered: String = ""

    @SerializedName("shipped")
    var shipped: String = ""

    @SerializedName("canceled")
    var canceled: String = ""

    @SerializedName("refunded")
    var refunded: String = ""

    /**
     * The !! throws a NullPointerException when a null string is read, so each field must be
     * non-null when writeToParcel runs.
     */
    constructor(parcel: Parcel) : this() {
        ordered = parcel.readString()!!
        shipped = parcel.readString()!!
        canceled = parcel.readString()!!
        refunded = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ordered)
        parcel.writeString(shipped)
        parcel.writeString(canceled)
        parcel.writeString(refunded)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartQuantity> {
        override fun createFromParcel(parcel: Parcel): CartQuantity = CartQuantity(parcel)

        override fun newArray(size: Int): Array<CartQuantity?> = arrayOfNulls(size)
    }
}
