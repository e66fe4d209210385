/*
 * Adds the token field to the common response fields; it stays empty until Gson fills
 * access_token.
 */
package app.model

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The loyalty CRM's token answer; access_token authorises the client update that follows.
 */
class AcumaticaLogin : ApiResponse() {
    @SerializedName("access_token")
    var access_token: String = ""
}
