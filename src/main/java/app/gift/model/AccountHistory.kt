package app.gift.model

import json.JsonField

/**
 * History account with both Arabic and English names; every field may be null.
 */
data class AccountHistory(

    @JsonField("accountArabicName")
    var accountArabicName : String?,

    @JsonField("accountEnglishName")
    var accountEnglishName : String?,

    @JsonField("accountId")
    var accountId : Int?,

    @JsonField("serviceList")
    var serviceList : ServiceList?

)
