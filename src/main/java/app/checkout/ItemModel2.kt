/*
 * Gson model of a single review's details, built through the no-arg constructor so absent keys
 * keep empty strings, zero and empty lists.
 */
package app.checkout

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/** One of the customer's reviews (getReviewDetails): its product, texts and ratings. */
class ItemModel2 : ApiResponse() {
    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    /**
     * Parsed as a float, so a JSON value such as 4.5 keeps its fraction.
     */
    @SerializedName("rating")
    var rating: Float = 0f

    @SerializedName("totalProductReviews")
    var totalProductReviews: Int = 0

    @SerializedName("reviewTitle")
    var reviewTitle: String = ""

    @SerializedName("reviewDetail")
    var reviewDetail: String = ""

    @SerializedName("reviewDate")
    var reviewDate: String = ""

    @SerializedName("ratingData")
    var ratingData: ArrayList<Rating> = ArrayList()
}
