/*
 * Nests the token response under the generateTokenResponse JSON key.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class ResponsePayload(
    @field:SerializedName("generateTokenResponse")
    var generateTokenResponse: GenerateTokenResponse?
)
