/*
 * Gson model of a header whose capitalized JSON keys carry code, message, status and transaction
 * id, all as strings.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class Header(

    @SerializedName("Code")
    var code : String?,

    @SerializedName("Message")
    var message : String?,

    @SerializedName("Status")
    var status : String?,

    @SerializedName("TransactionId")
    var transactionId : String?

)
