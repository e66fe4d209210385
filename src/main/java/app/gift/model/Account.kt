package app.gift.model

import json.JsonField

/**
 * Only the account id is sent; null is allowed by the type.
 */
data class Account(

    @JsonField("accountId")
    var accountId: Int?,

    )
