/*
 * Gson model of a profile lookup, carrying the system identity, the account, the contact search
 * criteria and a nested payload. Every field defaults to null.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class GetProfileRequest(
    @SerializedName("systemName")
    var systemName: String? = null,
    @SerializedName("systemUser")
    var systemUser: String? = null,
    @SerializedName("account")
    var account: Account? = null,
    @SerializedName("searchCriteria")
    var searchCriteria: Contact? = null,
    @SerializedName("RequestPayload")
    var requestPayload: RequestPayload? = null
)
