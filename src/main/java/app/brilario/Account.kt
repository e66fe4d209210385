/*
 * Gson model pairing an account id with its service list.
 */
package app.brilario

import com.google.gson.annotations.SerializedName
data class Account (

	@SerializedName("accountId") var accountId : Int?,
	@SerializedName("serviceList") var serviceList : ServiceList?
)
