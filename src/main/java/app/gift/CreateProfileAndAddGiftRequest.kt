package app.gift

import sd.JsonField

/**
 * Request root: every part is optional, so unset fields may go out as nulls.
 */
data class CreateProfileAndAddGiftRequest(
    @JsonField("account")
    var account: AccountBody?,
    @JsonField("pointsInfo")
    var pointsInfo: PointsInfo?,
    @JsonField("subscriber")
    var subscriber: Subscriber?,
    @JsonField("systemName")
    var systemName: String?,
    @JsonField("systemUser")
    var systemUser: String?
)
