package app.gift

import sd.JsonField

/**
 * Code and TransactionId are strings here, unlike the Int transaction ids elsewhere.
 */
data class Header(
    @JsonField("Code")
    var code: String?,
    @JsonField("Message")
    var message: String?,
    @JsonField("Status")
    var status: String?,
    @JsonField("TransactionId")
    var transactionId: String?
)
