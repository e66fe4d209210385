/*
 * Gson model of a response header holding a transaction id, status, code and message, all as
 * nullable strings.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class Header(
    @SerializedName("TransactionId")
    var transactionId: String?,
    @SerializedName("Status")
    var status: String?,
    @SerializedName("Code")
    var code: String?,
    @SerializedName("Message")
    var message: String?
)
