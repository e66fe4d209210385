/*
 * Outermost request object, which Gson writes under the RequestMessage key.
 */
package app.token

import com.google.gson.annotations.SerializedName
data class TokenRequestBody(
    @field:SerializedName("RequestMessage")
    var requestMessage: RequestMessage?
)
