package app.checkout

import api.ApiResponse
import sd.b_2

class CustomerProfile : ApiResponse() {
    @b_2("customerName")
    var customerName = ""

    @b_2("customerEmail")
    var customerEmail = ""

    @b_2("customerToken")
    var customerToken = ""

    @b_2("profileImage")
    var profileImage = ""

    @b_2("profileDominantColor")
    var profileDominantColor = ""

    @b_2("bannerImage")
    var bannerImage = ""

    @b_2("bannerDominantColor")
    var bannerDominantColor = ""

    /**
     * The wire key is spelled "isVerfied" and must stay that way to match the payload; the type is
     * Any? because its form varies.
     */
    @b_2("isVerfied")
    var isVerify : Any?= ""

    @b_2("customerMobileNumber")
    var mobileNumber : String? = ""
}
