/*
 * Gson model holding a nullable account id under the JSON key accountId.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class Account(

    @SerializedName("accountId")
    var accountId: Int?,

    )
