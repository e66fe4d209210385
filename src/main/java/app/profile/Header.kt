package app.profile

import json.JsonField

/**
 * Keys are capitalized; code and status are carried as strings.
 */
data class Header(
    @JsonField("TransactionId")
    var transactionId: String?,
    @JsonField("Status")
    var status: String?,
    @JsonField("Code")
    var code: String?,
    @JsonField("Message")
    var message: String?
)
