package app.profile

import json.JsonField

/**
 * Maps the JSON key accountId onto a nullable integer property.
 */
data class Account(
    @JsonField("accountId")
    var accountId: Int?
)
