/*
 * Gson model of a response header; the JSON keys are capitalised, unlike the Kotlin property
 * names.
 */
package app.brilario

import com.google.gson.annotations.SerializedName
data class Header (

	@SerializedName("Code") var code : String?,
	@SerializedName("Message") var message : String?,
	@SerializedName("Status") var status : String?,
	@SerializedName("TransactionId") var transactionId : String?
)
