/*
 * Outer envelope that puts a RequestMessage under the capitalized key RequestMessage.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class CreateProfileRequestBody(
    @SerializedName("RequestMessage")
    var requestMessage: RequestMessage?
)
