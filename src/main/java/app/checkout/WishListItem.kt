/*
 * Carries one wish-list entry as Gson reads it from JSON. Every property has a default, so a key
 * the server leaves out gives an empty string, availability true or quantity "1". Gson writes the
 * backing fields directly, so parsing sends no change notices; only later assignments to qty or
 * description notify the row.
 */
package app.checkout

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * One line of the customer's wish list: id is the wish-list item id, productId the product's.
 * The row (WishListItemBinding) observes it: a new note is field 19, a new quantity field 49.
 */
class WishListItem : BaseObservable() {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("thumbNail")
    var thumbNail: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    @SerializedName("price")
    var price: String = ""

    @SerializedName("formattedPrice")
    var formattedPrice: String = ""

    @SerializedName("formattedFinalPrice")
    var formattedFinalPrice: String = ""

    @SerializedName("discountPercentage")
    var discountPercentage: String = ""

    @SerializedName("isAvailable")
    var isAvailable: Boolean = true

    @SerializedName("availability")
    var availability: String = ""

    @SerializedName("options")
    var itemOption: ArrayList<LabelValue> = ArrayList()

    @SerializedName("qty")
    var qty: String = "1"
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }

    @SerializedName("description")
    var description: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    /**
     * Compares the price texts: formattedPrice "100" with formattedFinalPrice "80" gives true,
     * while an empty formattedPrice or two equal texts give false.
     */
    fun hasSpecialPrice() = formattedPrice.isNotEmpty() && formattedPrice != formattedFinalPrice
}
