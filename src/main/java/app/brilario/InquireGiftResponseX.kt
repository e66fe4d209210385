package app.brilario

import sd.JsonField

/**
 * Both voucher lists are typed Any?, so their shape must be checked before use; key casing is
 * mixed.
 */
data class InquireGiftResponseX (

	@JsonField("account") var account : InquireAccount?,
	@JsonField("OnlineVouchersList") var onlineVouchersList : Any?,
	@JsonField("PointTypeList") var pointTypeList : PointTypeList?,
	@JsonField("transactionDateTime") var transactionDateTime : String?,
	@JsonField("transactionId") var transactionId : Int?,
	@JsonField("VoucherList") var voucherList : Any?

)
