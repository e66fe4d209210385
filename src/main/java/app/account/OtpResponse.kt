package app.account

import api.ApiResponse
import sd.b_2

class OtpResponse : ApiResponse() {

    @b_2("customerName")
    var customerName: String = ""

    @b_2("customerEmail")
    var customerEmail: String = ""

    /**
     * Typed Any? so the isVerfied key can hold a value of any type.
     */
    @b_2("isVerfied")
    var isVerify: Any? = ""

    @b_2("customerMobileNumber")
    var mobileNumber: String? = ""

}
