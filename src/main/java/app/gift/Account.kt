package app.gift

import sd.JsonField

/**
 * Every field is nullable, so a reply lacking any key still maps.
 */
data class Account(
    @JsonField("accountArabicName")
    var accountArabicName: String?,
    @JsonField("accountEnglishName")
    var accountEnglishName: String?,
    @JsonField("accountId")
    var accountId: Int?
)
