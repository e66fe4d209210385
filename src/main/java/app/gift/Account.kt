/*
 * Gson-mapped account with an Arabic name, an English name and a numeric id, all nullable.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class Account(
    @SerializedName("accountArabicName")
    var accountArabicName: String?,
    @SerializedName("accountEnglishName")
    var accountEnglishName: String?,
    @SerializedName("accountId")
    var accountId: Int?
)
