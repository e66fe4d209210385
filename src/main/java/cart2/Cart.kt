/*
 * Gson model of a cart: line items, labeled totals, one grand total and a currency code, all
 * non-null by default.
 */
package cart2

import app.checkout.CartItem
import app.form.LabeledValue
import com.google.gson.annotations.SerializedName

class Cart {

    @SerializedName("items")
    var items = arrayListOf<CartItem>()

    @SerializedName("totals")
    var totals = arrayListOf<LabeledValue>()

    @SerializedName("grandtotal")
    var grandTotal = LabeledValue()

    @SerializedName("currencyCode")
    var currencyCode = ""

}
