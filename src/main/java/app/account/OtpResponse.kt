/*
 * Extends ApiResponse with customer name, email, mobile number and verification fields, each
 * filled by Gson from the JSON key named in its annotation.
 */
package app.account

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class OtpResponse : ApiResponse() {

    @SerializedName("customerName")
    var customerName: String = ""

    @SerializedName("customerEmail")
    var customerEmail: String = ""

    @SerializedName("isVerfied")
    var isVerify: Any? = ""

    @SerializedName("customerMobileNumber")
    var mobileNumber: String? = ""

}
