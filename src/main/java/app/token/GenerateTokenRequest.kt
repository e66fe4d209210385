/*
 * Holds the mobile number that Gson writes under the JSON key mobileNumber.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class GenerateTokenRequest(
    @field:SerializedName("mobileNumber")
    var mobileNumber: String?
)
