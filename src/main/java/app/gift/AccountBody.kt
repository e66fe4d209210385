package app.gift

import sd.JsonField

data class AccountBody(
    @JsonField("accountId")
    var accountId: Int?,
    @JsonField("serviceList")
    var serviceList: ServiceList?
)
