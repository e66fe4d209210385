/*
 * Holds a cart's item list and totals, which Gson fills from JSON using the serialized names, and
 * lets Android components pass it along as a Parcelable. The parcel constructor must read the two
 * lists in the same order that writeToParcel writes them.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class CartContents() : Parcelable {

    @SerializedName("itemList")
    var items: ArrayList<CartItem2> = ArrayList()

    @SerializedName("totals")
    var totals: ArrayList<OrderTotal> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeTypedList(totals)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // The !! throws if the parcel holds a null list in this slot.
        items = parcel.createTypedArrayList(CartItem2.CREATOR)!!
        totals = parcel.createTypedArrayList(OrderTotal.CREATOR)!!
    }

    companion object CREATOR : Parcelable.Creator<CartContents> {
        override fun createFromParcel(parcel: Parcel): CartContents {
            return CartContents(parcel)
        }

        override fun newArray(size: Int): Array<CartContents?> {
            return arrayOfNulls(size)
        }
    }

}
