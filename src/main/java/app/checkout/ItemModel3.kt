/*
 * Gson model holding only the credit memo's increment id.
 */
package app.checkout

import com.google.gson.annotations.SerializedName

/** A refund (credit memo) of an order (a row of the refunds tab). */
class ItemModel3 {
    @SerializedName("incrementId")
    var incrementId: String = ""
}
