/*
 * Holds one order as Gson maps it from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. Adding or moving a field
 * therefore means changing both places together. The items list is nested through CartItem's own
 * creator.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to hold Order Data
 *
 */
class OrderSummary() : Parcelable {

    @com.google.gson.annotations.SerializedName("incrementId")
    var incrementId: String = ""

    @com.google.gson.annotations.SerializedName("items")
    var items: ArrayList<CartItem> = ArrayList()

    // a row of the order list: the order's number, date, state, total and first item's image
    @com.google.gson.annotations.SerializedName("orderId")
    var orderId: String = ""

    @com.google.gson.annotations.SerializedName("date")
    var date: String = ""

    @com.google.gson.annotations.SerializedName("status")
    var status: String = ""

    @com.google.gson.annotations.SerializedName("state")
    var state: String = ""

    @com.google.gson.annotations.SerializedName("orderTotal")
    var orderTotal: String = ""

    @com.google.gson.annotations.SerializedName("itemImageUrl")
    var itemImageUrl: String = ""

    @com.google.gson.annotations.SerializedName("dominantColor")
    var dominantColor: String = ""

    @com.google.gson.annotations.SerializedName("canReorder")
    var canReorder: Boolean = false

    /**
     * Reads must follow the same order as writeToParcel: incrementId, items, then the order row fields.
     */
    constructor(parcel: Parcel) : this() {
        // Each string read asserts non-null, so every string field must be non-null when it is
        // written.
        incrementId = parcel.readString()!!
        // Pairs with writeTypedList below and needs CartItem.CREATOR to rebuild each element.
        items = parcel.createTypedArrayList(CartItem.CREATOR)!!
        orderId = parcel.readString()!!
        date = parcel.readString()!!
        status = parcel.readString()!!
        state = parcel.readString()!!
        orderTotal = parcel.readString()!!
        itemImageUrl = parcel.readString()!!
        dominantColor = parcel.readString()!!
        // A boolean travels as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        canReorder = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(incrementId)
        parcel.writeTypedList(items)
        parcel.writeString(orderId)
        parcel.writeString(date)
        parcel.writeString(status)
        parcel.writeString(state)
        parcel.writeString(orderTotal)
        parcel.writeString(itemImageUrl)
        parcel.writeString(dominantColor)
        parcel.writeByte(if (canReorder) 1 else 0)
    }

    /**
     * Returns zero because the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and this named companion
     * object supplies it.
     */
    companion object CREATOR : Parcelable.Creator<OrderSummary> {
        override fun createFromParcel(parcel: Parcel): OrderSummary {
            return OrderSummary(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderSummary?> {
            return arrayOfNulls(size)
        }
    }
}
