package app.brilario

import sd.JsonField

/**
 * These JSON keys are capitalised, unlike the Kotlin property names.
 */
data class Header (

	@JsonField("Code") var code : String?,
	@JsonField("Message") var message : String?,
	@JsonField("Status") var status : String?,
	@JsonField("TransactionId") var transactionId : String?
)
