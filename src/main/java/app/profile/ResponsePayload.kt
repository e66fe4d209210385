package app.profile

import com.google.gson.annotations.SerializedName

/**
 * Payload of the profile answer.
 */
data class ResponsePayload(
    @SerializedName("getProfileResponse")
    var getProfileResponse: GetProfileResponseX?
)
