package app.token

import sd.b_2

/**
 * Top-level request body; the whole JSON sits under RequestMessage.
 */
data class TokenRequestBody(
    @field:b_2("RequestMessage")
    var requestMessage: RequestMessage?
)
