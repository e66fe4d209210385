/*
 * Gson request payload for a gift inquiry, carrying the Account, gift type, language, subscriber
 * info, and the calling system's name and user.
 */
package app.brilario

import com.google.gson.annotations.SerializedName
data class InquireGiftRequest (

	@SerializedName("account") var account : Account?,
	@SerializedName("giftType") var giftType : String?,
	@SerializedName("language") var language : String?,
	@SerializedName("subscriberInfo") var subscriberInfo : SubscriberInfo?,
	@SerializedName("systemName") var systemName : String?,
	@SerializedName("systemUser") var systemUser : String?

)
