/*
 * Describes one cart line read from JSON and makes it Parcelable. Prices and subtotal stay
 * strings, and quantity is a nested CartQuantity. writeToParcel and the parcel constructor go
 * through the nine fields in one fixed order, so adding, removing or moving a field on one side
 * only shifts every later read onto the wrong value.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class CartItem2() : Parcelable {
    @SerializedName("productId")
    var productId: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("sku")
    var sku: String = ""
    @SerializedName("image")
    var imageUrl: String = ""
    @SerializedName("dominantColor")
    var dominantColor: String = ""

    @SerializedName("price")
    var price: String = ""
    @SerializedName("qty")
    var qty: CartQuantity = CartQuantity()
    @SerializedName("subTotal")
    var subTotal: String = ""
    @SerializedName("option")
    var itemOption: ArrayList<LabelValue> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(imageUrl)
        parcel.writeString(dominantColor)
        parcel.writeString(price)
        // writeParcelable stores the class name ahead of the data, so the read side passes
        // CartQuantity's class loader to rebuild it.
        parcel.writeParcelable(qty, flags)
        parcel.writeString(subTotal)
        parcel.writeTypedList(itemOption)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        productId = parcel.readString()!!
        name = parcel.readString()!!
        sku = parcel.readString()!!
        imageUrl = parcel.readString()!!
        dominantColor = parcel.readString()!!
        price = parcel.readString()!!
        qty = parcel.readParcelable<CartQuantity>(CartQuantity::class.java.classLoader)!!
        subTotal = parcel.readString()!!
        itemOption = parcel.createTypedArrayList(LabelValue.CREATOR)!!
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<CartItem2> {
        override fun createFromParcel(parcel: Parcel): CartItem2 {
            return CartItem2(parcel)
        }

        override fun newArray(size: Int): Array<CartItem2?> {
            return arrayOfNulls(size)
        }
    }


}
