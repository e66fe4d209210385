package app.gift.model

import sd.b_2

/**
 * Header and payload are both nullable and set independently.
 */
data class ResponseMessage(
    @b_2("Header")
    var header: Header?,
    @b_2("ResponsePayload")
    var responsePayload: ResponsePayload?
)
