/*
 * Gson model of the sign-up answer with the new customer's token, name, e-mail, mobile and profile
 * and banner images. Declared as Any?, isVerfied gets whatever Gson makes of the JSON: a String, a
 * Boolean, or a Double for any number, so 1 arrives as 1.0.
 */
package app.checkout

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The new customer's session and profile after a sign-up.
 */
class SignUpResponse : ApiResponse() {
    @SerializedName("customerToken")
    var customerToken: String = ""

    @SerializedName("customerName")
    var customerName: String = ""

    @SerializedName("customerEmail")
    var customerEmail: String = ""

    @SerializedName("profileImage")
    var profileImage: String = ""

    @SerializedName("profileDominantColor")
    var profileDominantColor: String = ""

    @SerializedName("bannerImage")
    var bannerImage: String = ""

    @SerializedName("bannerDominantColor")
    var bannerDominantColor: String = ""

    @SerializedName("customerMobileNumber")
    var mobileNumber: String = ""

    /** The server's spelling of "is verified"; its JSON type varies. */
    @SerializedName("isVerfied")
    var isVerfied: Any? = ""
}
