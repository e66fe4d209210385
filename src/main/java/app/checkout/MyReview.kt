/*
 * Gson model of one review-list row, with the review and product ids, product name, thumbnail and
 * the customer's rating as a float.
 */
package app.checkout

import com.google.gson.annotations.SerializedName

/** A row of the customer's review list (getReviewList). */
class MyReview {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("proName")
    var proName: String = ""

    @SerializedName("thumbNail")
    var thumbNail: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    @SerializedName("customerRating")
    var customerRating: Float = 0f
}
