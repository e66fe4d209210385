/*
 * Gson model of one product suggestion. Values missing from the answer keep their empty-text or
 * false defaults.
 */
package app.storelocator

import com.google.gson.annotations.SerializedName

/**
 * A product proposed while the customer types a search; prices are texts formatted by the server.
 */
class SearchProduct {
    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("productName")
    var productName: String = ""

    @SerializedName("thumbNail")
    var thumbNail: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    @SerializedName("price")
    var price: String = ""

    @SerializedName("specialPrice")
    var specialPrice: String = ""

    /**
     * Defaults to false, so a product whose answer lacks the flag reads as having no special
     * price.
     */
    @SerializedName("hasSpecialPrice")
    var hasSpecialPrice: Boolean = false
}
