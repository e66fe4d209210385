package app.profile

import com.google.gson.annotations.SerializedName

/**
 * The subscriber's mobile number; null when none is stored.
 */
data class MobileNumber(
    @SerializedName("value")
    var value: String?
)
