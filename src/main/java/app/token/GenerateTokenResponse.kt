/*
 * Holds the code that Gson reads from the JSON key code in a token response.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class GenerateTokenResponse(
    @field:SerializedName("code")
    var code: String?
)
