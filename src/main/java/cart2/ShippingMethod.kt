/*
 * Gson model of one carrier: its title and the PriceOption list of its methods.
 */
package cart2

import com.google.gson.annotations.SerializedName

/**
 * A carrier with the methods it offers for the address.
 */
class ShippingMethod {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("method")
    var method: ArrayList<PriceOption> = arrayListOf()
}
