package app.gift

import sd.JsonField

/**
 * Wraps a single action id; null when the key is absent.
 */
data class ActionItem(
    @JsonField("actionId")
    var actionId: Int?
)
