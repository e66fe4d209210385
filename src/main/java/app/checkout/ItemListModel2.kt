/*
 * Gson model of the order-details response that is also Parcelable: rather than writing fields one
 * by one, it writes its whole Gson JSON as one string and rebuilds itself by parsing that string.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import app.models.ApiResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * An order's details (getOrderDetails): its number, state and date, its lines and totals, the
 * addresses and methods, and its invoices, shipments and refunds. It travels to the tab fragments
 * as a parcelable, written as its JSON.
 */
class ItemListModel2 : ApiResponse(), Parcelable {
    @SerializedName("incrementId")
    var incrementId: String = ""

    @SerializedName("state")
    var state: String = ""

    @SerializedName("statusLabel")
    var statusLabel: String = ""

    @SerializedName("orderDate")
    var orderDate: String = ""

    @SerializedName("orderData")
    var orderData: CartContents = CartContents()

    @SerializedName("shippingAddress")
    var shippingAddress: String = ""

    @SerializedName("billingAddress")
    var billingAddress: String = ""

    @SerializedName("shippingMethod")
    var shippingMethod: String = ""

    @SerializedName("paymentMethod")
    var paymentMethod: String = ""

    @SerializedName("canReorder")
    var canReorder: Boolean = false

    @SerializedName("invoiceList")
    var invoiceList: ArrayList<Invoice> = arrayListOf()

    @SerializedName("shipmentList")
    var shipmentList: ArrayList<OrderSummary> = arrayListOf()

    @SerializedName("creditMemoList")
    var creditMemoList: ArrayList<ItemModel3> = arrayListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Gson includes every non-transient field, inherited ones and nested lists and objects
        // too, so a field added to this model or its nested types is carried without changing the
        // parcel code.
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemListModel2> {
        /**
         * Reads the single string written above; the result is a new object built by Gson, not the
         * sender's instance.
         */
        override fun createFromParcel(parcel: Parcel): ItemListModel2 =
            Gson().fromJson(parcel.readString(), ItemListModel2::class.java)

        override fun newArray(size: Int): Array<ItemListModel2?> = arrayOfNulls(size)
    }
}
