/*
 * Models one cart line that Gson maps from JSON and that Android can pass between components in a
 * Parcel. The parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor. Option labels travel as a typed list, while
 * the trade-in selection is stored as a Gson JSON string.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Cart line item that can be passed through a [Parcel].
 */
class CartItem : Parcelable {

	@SerializedName("productId")
	var productId = ""
	@SerializedName("name")
	var name = ""
	@SerializedName("sku")
	var sku = ""
	@SerializedName("qty")
	var qty = ""
	@SerializedName("option")
	var itemOption: ArrayList<LabelValue> = arrayListOf()
	@SerializedName("tradeIn")
	var tradeIn: app.model.SelectionState? = null
	// The order review's row (CartItemBinding) reads these.
	@SerializedName("productName")
	var productName = ""
	@SerializedName("thumbNail")
	var thumbNail = ""
	@SerializedName("price")
	var price = ""
	@SerializedName("dominantColor")
	var dominantColor = ""
	@SerializedName("subTotal")
	var subTotal = ""

	constructor() {

	}

	constructor(parcel: Parcel) {
		// Each read must match writeToParcel's order; the !! throws if a string slot was written
		// as null.
		productId = parcel.readString()!!
		name = parcel.readString()!!
		sku = parcel.readString()!!
		qty = parcel.readString()!!
		itemOption = parcel.createTypedArrayList(LabelValue.CREATOR)!!
		// Gson writes a null tradeIn as the text null, which parses back to null.
		tradeIn = parcel.readString()?.let { Gson().fromJson(it, app.model.SelectionState::class.java) }
		productName = parcel.readString()!!
		thumbNail = parcel.readString()!!
		price = parcel.readString()!!
		dominantColor = parcel.readString()!!
		subTotal = parcel.readString()!!
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(productId)
		parcel.writeString(name)
		parcel.writeString(sku)
		parcel.writeString(qty)
		parcel.writeTypedList(itemOption)
		parcel.writeString(Gson().toJson(tradeIn))
		parcel.writeString(productName)
		parcel.writeString(thumbNail)
		parcel.writeString(price)
		parcel.writeString(dominantColor)
		parcel.writeString(subTotal)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives CartItem the static CREATOR field that Parcelable lookup
	 * requires.
	 */
	companion object CREATOR : Parcelable.Creator<CartItem> {
		override fun createFromParcel(parcel: Parcel): CartItem {
			return CartItem(parcel)
		}

		override fun newArray(size: Int): Array<CartItem?> {
			return arrayOfNulls(size)
		}
	}

}
