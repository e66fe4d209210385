package app.token

import sd.b_2

/**
 * Carries the mobile number that the token request is made for.
 */
data class GenerateTokenRequest(
    @field:b_2("mobileNumber")
    var mobileNumber: String?
)
