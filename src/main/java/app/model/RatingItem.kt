/*
 * Pairs a rating from the form with the stars the customer picked.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * One rating of the review form (getRatingFormData): its id and name from the server, the stars
 * the customer gave (0 until rated).
 */
class RatingItem {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    /**
     * Stars are held as a Float. selectedRatingValue truncates the value, so 3.5 becomes 3.
     */
    var ratingValue: Float = 0f

    /** The stars sent with the review (1 to 5). */
    val selectedRatingValue: Int
        get() = ratingValue.toInt()
}
