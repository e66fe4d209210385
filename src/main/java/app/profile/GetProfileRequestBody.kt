/*
 * Top-level Gson request wrapper holding the message under the key RequestMessage.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class GetProfileRequestBody(
    @SerializedName("RequestMessage")
    var requestMessage: RequestMessage?
)
