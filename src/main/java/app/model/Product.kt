/*
 * Holds one product card as Gson fills it, plus two screen-only fields that @Transient keeps out
 * of Gson. The has* helpers turn the numeric prices into display decisions, treating 0.0 as no
 * price. Parcelling writes every field except addToCart in a fixed order, and the Parcel
 * constructor reads them back in that same order. Adding a field means adding it to both methods
 * at the same position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * A product as listed in catalogs, carousels and recently viewed lists. Prices come both as numbers
 * (to decide what to show) and as texts formatted by the server in the chosen currency.
 */
class Product() : BaseObservable(), Parcelable {
    @SerializedName("entityId")
    var entityId: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("thumbNail")
    var thumbNail: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("finalPrice")
    var finalPrice: Double = 0.0

    @SerializedName("minPrice")
    var minPrice: Double = 0.0

    @SerializedName("maxPrice")
    var maxPrice: Double = 0.0

    @SerializedName("formattedPrice")
    var formattedPrice: String = ""

    @SerializedName("formattedFinalPrice")
    var formattedFinalPrice: String = ""

    @SerializedName("formattedMinPrice")
    var formattedMinPrice: String = ""

    @SerializedName("formattedMaxPrice")
    var formattedMaxPrice: String = ""

    @SerializedName("groupedPrice")
    var groupedPrice: String = ""

    @SerializedName("discountPercentage")
    var discountPercentage: String = ""

    @SerializedName("rating")
    var rating: String = "0"

    @SerializedName("isNew")
    var isNew: Boolean = false

    @SerializedName("isAvailable")
    var isAvailable: Boolean = true

    @SerializedName("availability")
    var availability: String = ""

    @SerializedName("isInWishList")
    var isInWishList: Boolean = false

    @SerializedName("wishListItemId")
    var wishListItemId: String = ""

    @SerializedName("requiredOptions")
    var requiredOptions: Boolean = false

    @SerializedName("productLabel")
    var productLabelList: ArrayList<ProductLabel> = arrayListOf()

    @SerializedName("arType")
    var arType: String = ""

    @SerializedName("arModelUrl")
    var arModelUrl: String = ""

    /** The box of a related product's card is ticked: it goes into the cart with the page's product. */
    @Transient
    var addToCart: Boolean = false

    /**
     * Row index of the product in the list that shows it; set by the adapter, not by the server.
     */
    @Transient
    var productPosition: Int = 0

    /**
     * A missing or zero price reads as no price, since Gson leaves 0.0 when the key is absent.
     */
    fun hasPrice(): Boolean = price > 0.0

    /**
     * True only for a real discount. Price 100.0 with finalPrice 80.0 gives true; finalPrice 0.0
     * (none sent) or 100.0 (equal) gives false.
     */
    fun hasSpecialPrice(): Boolean = finalPrice > 0.0 && finalPrice < price

    /**
     * minPrice and maxPrice describe a price range, and each counts only when above zero.
     */
    fun hasMinPrice(): Boolean = minPrice > 0.0

    fun hasMaxPrice(): Boolean = maxPrice > 0.0

    /**
     * groupedPrice is preformatted text, so its presence is judged by being non-empty, not by its
     * value.
     */
    fun hasGroupedPrice(): Boolean = groupedPrice.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(name)
        parcel.writeString(thumbNail)
        parcel.writeString(dominantColor)
        parcel.writeDouble(price)
        parcel.writeDouble(finalPrice)
        parcel.writeDouble(minPrice)
        parcel.writeDouble(maxPrice)
        parcel.writeString(formattedPrice)
        parcel.writeString(formattedFinalPrice)
        parcel.writeString(formattedMinPrice)
        parcel.writeString(formattedMaxPrice)
        parcel.writeString(groupedPrice)
        parcel.writeString(discountPercentage)
        parcel.writeString(rating)
        parcel.writeByte(if (isNew) 1 else 0)
        parcel.writeByte(if (isAvailable) 1 else 0)
        parcel.writeString(availability)
        parcel.writeByte(if (isInWishList) 1 else 0)
        parcel.writeString(wishListItemId)
        parcel.writeByte(if (requiredOptions) 1 else 0)
        // Labels go out as a typed list and are rebuilt with ProductLabel.CREATOR in the same
        // slot.
        parcel.writeTypedList(productLabelList)
        parcel.writeString(arType)
        parcel.writeString(arModelUrl)
        parcel.writeInt(productPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields back in writeToParcel's order. A byte is true when non-zero, and !! throws
     * on a null string, which the non-null fields never write.
     */
    constructor(parcel: Parcel) : this() {
        entityId = parcel.readString()!!
        name = parcel.readString()!!
        thumbNail = parcel.readString()!!
        dominantColor = parcel.readString()!!
        price = parcel.readDouble()
        finalPrice = parcel.readDouble()
        minPrice = parcel.readDouble()
        maxPrice = parcel.readDouble()
        formattedPrice = parcel.readString()!!
        formattedFinalPrice = parcel.readString()!!
        formattedMinPrice = parcel.readString()!!
        formattedMaxPrice = parcel.readString()!!
        groupedPrice = parcel.readString()!!
        discountPercentage = parcel.readString()!!
        rating = parcel.readString()!!
        isNew = parcel.readByte() != 0.toByte()
        isAvailable = parcel.readByte() != 0.toByte()
        availability = parcel.readString()!!
        isInWishList = parcel.readByte() != 0.toByte()
        wishListItemId = parcel.readString()!!
        requiredOptions = parcel.readByte() != 0.toByte()
        productLabelList = parcel.createTypedArrayList(ProductLabel.CREATOR)!!
        arType = parcel.readString()!!
        arModelUrl = parcel.readString()!!
        productPosition = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
