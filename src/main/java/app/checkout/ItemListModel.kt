/*
 * Gson model of the reviews list response; absent keys keep the empty list and zero set here.
 */
package app.checkout

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/** A page of the customer's reviews (getReviewList) and how many there are in all. */
class ItemListModel : ApiResponse() {
    @SerializedName("reviewList")
    var reviewList: ArrayList<MyReview> = ArrayList()

    @SerializedName("totalCount")
    var totalCount: Int = 0
}
