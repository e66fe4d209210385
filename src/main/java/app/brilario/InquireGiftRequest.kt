package app.brilario

import sd.JsonField

/**
 * Each property maps to the JSON key named in its annotation; all may be null.
 */
data class InquireGiftRequest (

	@JsonField("account") var account : Account?,
	@JsonField("giftType") var giftType : String?,
	@JsonField("language") var language : String?,
	@JsonField("subscriberInfo") var subscriberInfo : SubscriberInfo?,
	@JsonField("systemName") var systemName : String?,
	@JsonField("systemUser") var systemUser : String?

)
