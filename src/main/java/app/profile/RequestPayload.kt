/*
 * Gson payload holding the profile request and the request details, both defaulting to null.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class RequestPayload(
    @SerializedName("GetProfileRequest")
    var getProfileRequest: GetProfileRequest? = null,
    @SerializedName("RequestDetails")
    var requestDetails: RequestDetails? = null
)
