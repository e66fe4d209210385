/*
 * Maps the capitalized Code, Message, Status and TransactionId JSON keys of a response header, and
 * keeps Message untyped as Any.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class Header(
    @field:SerializedName("Code")
    var code: String?,
    @field:SerializedName("Message")
    var message: Any?,
    @field:SerializedName("Status")
    var status: String?,
    @field:SerializedName("TransactionId")
    var transactionId: String?
)
