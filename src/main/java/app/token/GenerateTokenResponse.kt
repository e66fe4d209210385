package app.token

import sd.b_2

/**
 * Holds the code field returned inside the token response payload.
 */
data class GenerateTokenResponse(
    @field:b_2("code")
    var code: String?
)
