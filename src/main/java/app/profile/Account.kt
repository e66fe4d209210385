/*
 * Gson model carrying a nullable account identifier under the key accountId.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class Account(
    @SerializedName("accountId")
    var accountId: Int?
)
