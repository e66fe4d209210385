package app.profile

import com.google.gson.annotations.SerializedName

/**
 * The loyalty subscriber found for the mobile number.
 */
data class SubscriberInfo(
    @SerializedName("subscriberStatus")
    var subscriberStatus: SubscriberStatus?
)
