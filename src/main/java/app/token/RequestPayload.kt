package app.token

import sd.b_2

/**
 * Nests the token request under the generateTokenRequest JSON key.
 */
data class RequestPayload(
    @field:b_2("generateTokenRequest")
    var generateTokenRequest: GenerateTokenRequest?
)
