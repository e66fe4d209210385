/*
 * Header read from the capitalized keys Code, Message, Status and TransactionId, each kept as a
 * nullable string.
 */
package app.gift

import com.google.gson.annotations.SerializedName
data class Header(
    @SerializedName("Code")
    var code: String?,
    @SerializedName("Message")
    var message: String?,
    @SerializedName("Status")
    var status: String?,
    @SerializedName("TransactionId")
    var transactionId: String?
)
