package app.profile

import com.google.gson.annotations.SerializedName

/**
 * The version of the partner's request format.
 */
data class RequestVersion(
    @SerializedName("value")
    var value: Int?
)
