/*
 * Top-level Gson response wrapper exposing the message under the key ResponseMessage.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class GetProfileResponse(
    @SerializedName("ResponseMessage")
    var responseMessage: ResponseMessage?
)
