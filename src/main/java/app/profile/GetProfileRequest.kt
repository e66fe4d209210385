package app.profile

import com.google.gson.annotations.SerializedName
/**
 * Inner request with caller identity, account and search criteria; all may be null.
 */
data class GetProfileRequest(
    @SerializedName("systemName")
    var systemName: String?,
    @SerializedName("systemUser")
    var systemUser: String?,
    @SerializedName("account")
    var account: Account?,
    @SerializedName("searchCriteria")
    var searchCriteria: CartPresenter?
)
