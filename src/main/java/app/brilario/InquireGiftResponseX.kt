/*
 * Inner gift inquiry result with the account, point types, and transaction id and time. Both
 * voucher lists are typed Any?, so Gson fills them with untyped maps, lists or primitives.
 */
package app.brilario

import com.google.gson.annotations.SerializedName
data class InquireGiftResponseX (

	@SerializedName("account") var account : InquireAccount?,
	@SerializedName("OnlineVouchersList") var onlineVouchersList : Any?,
	@SerializedName("PointTypeList") var pointTypeList : PointTypeList?,
	@SerializedName("transactionDateTime") var transactionDateTime : String?,
	@SerializedName("transactionId") var transactionId : Int?,
	@SerializedName("VoucherList") var voucherList : Any?

)
