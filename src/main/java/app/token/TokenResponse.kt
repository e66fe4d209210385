/*
 * Outermost response object, which Gson reads from the ResponseMessage key.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class TokenResponse(
    @field:SerializedName("ResponseMessage")
    var responseMessage: ResponseMessage?
)
