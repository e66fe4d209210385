package app.checkout

import com.google.gson.annotations.SerializedName

/**
 * One line of the customer's wish list: id is the wish-list item id, productId the product's.
 */
class WishListItem {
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

    @SerializedName("qty")
    var qty: Int = 1

    @SerializedName("description")
    var description: String = ""
}
