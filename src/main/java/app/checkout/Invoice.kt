/*
 * Gson model holding only the invoice's increment id.
 */
package app.checkout

import com.google.gson.annotations.SerializedName

/** An invoice of an order (a row of the invoices tab). */
class Invoice {
    @SerializedName("incrementId")
    var incrementId: String = ""
}
