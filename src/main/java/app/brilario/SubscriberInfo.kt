/*
 * Gson holder for a subscriber's "MSISDN" value, kept as a nullable string.
 */
package app.brilario

import com.google.gson.annotations.SerializedName

data class SubscriberInfo(
    @SerializedName("MSISDN")
    var mSISDN: String?
)
