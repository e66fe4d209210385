package app.model

import java.util.ArrayList
import sd.b_2

class RatingFormResponse : ApiResponse() {
    /**
     * Starts empty, so the list is non-null even before any items are added.
     */
    @b_2("ratingFormData")
    var ratingFormData = ArrayList<RatingItem>()
}
