package app.gift

import sd.JsonField

/**
 * The list itself may be null, distinct from an empty list.
 */
data class ActionList(
    @JsonField("actionItem")
    var actionItem: List<ActionItem>?
)
