package app.gift.model

import json.JsonField

/**
 * Every field may be null; the JSON keys here are capitalized.
 */
data class Header(

    @JsonField("Code")
    var code : String?,

    @JsonField("Message")
    var message : String?,

    @JsonField("Status")
    var status : String?,

    @JsonField("TransactionId")
    var transactionId : String?

)
