/*
 * Gson-read card settings that are Serializable, so the whole object can go into an intent or
 * bundle as one extra; every field is text and starts empty.
 */
package cart2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The card payment settings of the reviews-and-payments answer (configData): the amount to pay
 * and the card fields, which the card screen fills in before the order is placed again.
 */
class PaymentConfig : Serializable {
    @SerializedName("cardNumber")
    var cardNumber: String = ""

    @SerializedName("cardName")
    var cardName: String = ""

    @SerializedName("expMonth")
    var expMonth: String = ""

    @SerializedName("expYear")
    var expYear: String = ""

    @SerializedName("cvv")
    var cvv: String = ""

    @SerializedName("payAmount")
    var payAmount: String = ""
}
