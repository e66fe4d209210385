/*
 * Gson answer of the payment step, extending ApiResponse for success and message. Lists and text
 * default to empty, and orderReviewData to an empty Cart, when a key is missing.
 */
package cart2

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The last checkout step: the payment methods offered, the one chosen, the coupon and the total.
 */
class ReviewsAndPaymentsResponse : ApiResponse() {
    @SerializedName("paymentMethods")
    var paymentMethods: ArrayList<PaymentMethod> = arrayListOf()

    @SerializedName("selectedPaymentMethod")
    var selectedPaymentMethod: String = ""

    @SerializedName("couponCode")
    var couponCode: String = ""

    @SerializedName("cartTotal")
    var cartTotal: String = ""

    @SerializedName("shippingAddress")
    var shippingAddress: String = ""

    @SerializedName("shippingMethod")
    var shippingMethod: String = ""

    /** The items and the price rows of the order under review. */
    @SerializedName("orderReviewData")
    var orderReviewData: Cart = Cart()

    /**
     * Null when the answer carries no configData, so readers must check it before using the card
     * settings.
     */
    @SerializedName("configData")
    var configData: PaymentConfig? = null
}
