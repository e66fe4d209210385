package app.gift.model

import sd.b_2

/**
 * Wraps the payload; a null requestPayload is allowed.
 */
data class RequestMessage(
    @b_2("RequestPayload")
    var requestPayload: RequestPayload?
)
