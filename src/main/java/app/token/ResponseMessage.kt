package app.token

import sd.b_2

/**
 * Pairs the header status with the payload, and either may be null.
 */
data class ResponseMessage(
    @field:b_2("Header")
    var header: Header?,
    @field:b_2("ResponsePayload")
    var responsePayload: ResponsePayload?
)
