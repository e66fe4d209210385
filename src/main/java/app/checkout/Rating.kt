package app.checkout

import com.google.gson.annotations.SerializedName

class Rating {
    /**
     * Rating's value. Values above 5 are read as a 0 ... 100 scale and divided by 20.
     */
    @SerializedName(value = "ratingValue", alternate = ["value"])
    var ratingValue = 0.0f // 0 ... 5
        get() {
            var value = field
            // A stored 80 reads back as 4.0, while 4.5 stays 4.5 because only values above 5 are
            // scaled.
            if (value > 5.0f)
                value /= 20

            return value
        }

    @SerializedName(value = "ratingCode", alternate = ["label"])
    var ratingCode: String = ""


}
