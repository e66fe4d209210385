/*
 * Adds to ApiResponse the ratingFormData JSON array, which Gson turns into a list of RatingItem.
 */
package app.model

import java.util.ArrayList
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class RatingFormResponse : ApiResponse() {
    @SerializedName("ratingFormData")
    var ratingFormData = ArrayList<RatingItem>()
}
