/*
 * Describes an order line read from JSON and makes it Parcelable. Next to the cart fields it
 * carries a discount amount and a row total, and quantity is a plain string. The parcel
 * constructor reads the nine values in exactly the order writeToParcel writes them, with the
 * option list between qty and price.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class Items() : Parcelable {

    @SerializedName("productId")
    var productId: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("sku")
    var sku: String = ""
    @SerializedName("qty")
    var qty: String = ""
    @SerializedName("option")
    var itemOption: ArrayList<LabelValue> = ArrayList()
    @SerializedName("price")
    var price: String = ""
    @SerializedName("subTotal")
    var subTotal: String = ""
    @SerializedName("discountAmount")
    var discountAmount: String = ""
    @SerializedName("rowTotal")
    var rowTotal: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(qty)
        // writeTypedList writes the list length and then each LabelValue, which matches
        // createTypedArrayList with LabelValue.CREATOR on the read side.
        parcel.writeTypedList(itemOption)
        parcel.writeString(price)
        parcel.writeString(subTotal)
        parcel.writeString(discountAmount)
        parcel.writeString(rowTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // Each !! throws a NullPointerException if the parcel yields null in that slot, so a null
        // never reaches a non-null field.
        productId = parcel.readString()!!
        name = parcel.readString()!!
        sku = parcel.readString()!!
        qty = parcel.readString()!!
        itemOption = parcel.createTypedArrayList(LabelValue.CREATOR)!!
        price = parcel.readString()!!
        subTotal = parcel.readString()!!
        discountAmount = parcel.readString()!!
        rowTotal = parcel.readString()!!

    }
    companion object CREATOR : Parcelable.Creator<Items> {
        override fun createFromParcel(parcel: Parcel): Items {
            return Items(parcel)
        }

        override fun newArray(size: Int): Array<Items?> {
            return arrayOfNulls(size)
        }
    }

}
