package app.token

import sd.b_2

/**
 * Response header fields; message stays untyped because its JSON shape is not fixed here.
 */
data class Header(
    @field:b_2("Code")
    var code: String?,
    @field:b_2("Message")
    var message: Any?,
    @field:b_2("Status")
    var status: String?,
    @field:b_2("TransactionId")
    var transactionId: String?
)
