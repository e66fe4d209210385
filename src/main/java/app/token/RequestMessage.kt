package app.token

import sd.b_2

/**
 * Wraps the payload under the RequestPayload key of the request JSON.
 */
data class RequestMessage(
    @field:b_2("RequestPayload")
    var requestPayload: RequestPayload?
)
