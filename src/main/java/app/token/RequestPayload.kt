/*
 * Nests the token request under the generateTokenRequest key inside RequestPayload.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class RequestPayload(
    @field:SerializedName("generateTokenRequest")
    var generateTokenRequest: GenerateTokenRequest?
)
