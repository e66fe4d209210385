package app.gift.model

import sd.b_2

/**
 * Holds the gifts history response; callers must handle null.
 */
data class ResponsePayload(
    @b_2("InquireGiftsHistoryResponse")
    var inquireGiftsHistoryResponse: InquireGiftsHistoryResponse?
)
