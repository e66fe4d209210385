package app.profile

import json.JsonField

/**
 * Inner request with caller identity, account and search criteria; all may be null.
 */
data class GetProfileRequest(
    @JsonField("systemName")
    var systemName: String?,
    @JsonField("systemUser")
    var systemUser: String?,
    @JsonField("account")
    var account: Account?,
    @JsonField("searchCriteria")
    var searchCriteria: CartPresenter?
)
