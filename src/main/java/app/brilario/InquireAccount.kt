package app.brilario

import sd.JsonField

/**
 * Unlike Account, the service list here is an InquireServiceList.
 */
data class InquireAccount (

	@JsonField("accountArabicName") var accountArabicName : String?,
	@JsonField("accountEnglishName") var accountEnglishName : String?,
	@JsonField("accountId") var accountId : Int?,
	@JsonField("serviceList") var serviceList : InquireServiceList?
)
