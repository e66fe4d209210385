package app.token

import sd.b_2

/**
 * Top-level response; every nested field is nullable, so absent keys stay null.
 */
data class TokenResponse(
    @field:b_2("ResponseMessage")
    var responseMessage: ResponseMessage?
)
