package app.profile

import com.google.gson.annotations.SerializedName

/**
 * The subscriber's status in the loyalty programme, by name.
 */
data class SubscriberStatus(
    @SerializedName("statusName")
    var statusName: String?
)
