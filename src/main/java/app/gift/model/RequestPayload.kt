package app.gift.model

import sd.b_2

/**
 * Holds the gifts history request under its own key; it may be null.
 */
data class RequestPayload(
    @b_2("InquireGiftsHistoryRequest")
    var inquireGiftsHistoryRequest: InquireGiftsHistoryRequest?
)
