package app.checkout

import app.api.ApiResponse

class CustomerInfo : ApiResponse() {

    @sd.b_2("customerName")
    var customerName = ""

    @sd.b_2("customerEmail")
    var customerEmail = ""

    /**
     * The JSON key is spelled "isVerfied"; correcting it here would stop the field from being
     * filled.
     */
    @sd.b_2("isVerfied")
    var isVerify: Any? = ""

    @sd.b_2("customerMobileNumber")
    var mobileNumber: String? = ""
}
