package app.token

import sd.b_2

/**
 * Nests the token response under the generateTokenResponse JSON key.
 */
data class ResponsePayload(
    @field:b_2("generateTokenResponse")
    var generateTokenResponse: GenerateTokenResponse?
)
