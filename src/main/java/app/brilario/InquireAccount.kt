/*
 * Account as returned by the gift inquiry: it adds Arabic and English names and holds an
 * InquireServiceList where Account holds a ServiceList.
 */
package app.brilario

import com.google.gson.annotations.SerializedName
data class InquireAccount (

	@SerializedName("accountArabicName") var accountArabicName : String?,
	@SerializedName("accountEnglishName") var accountEnglishName : String?,
	@SerializedName("accountId") var accountId : Int?,
	@SerializedName("serviceList") var serviceList : InquireServiceList?
)
