/*
 * Gson model for the account block of a gift history result, pairing Arabic and English names and
 * the id with a nested service list.
 */
package app.gift.model

import app.gift.ServiceList
import com.google.gson.annotations.SerializedName
/**
 * Every field is nullable, so JSON keys absent from the response stay null.
 */
data class AccountHistory(

    @SerializedName("accountArabicName")
    var accountArabicName : String?,

    @SerializedName("accountEnglishName")
    var accountEnglishName : String?,

    @SerializedName("accountId")
    var accountId : Int?,

    @SerializedName("serviceList")
    var serviceList : ServiceList?

)
