/*
 * Gson profile result holding subscriber details plus a nullable enrollment flag.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class GetProfileResponseX(
    @SerializedName("subscriberInfo")
    var subscriberInfo: SubscriberInfo?,
    @SerializedName("enrolledFlag")
    var enrolledFlag: Boolean?
)
