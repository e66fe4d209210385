/*
 * Holds a customer's profile as Gson decodes it from an API response, mapping each JSON key to a
 * property that starts out empty.
 */
package app.checkout

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class CustomerProfile : ApiResponse() {
    @SerializedName("customerName")
    var customerName = ""

    @SerializedName("customerEmail")
    var customerEmail = ""

    @SerializedName("customerToken")
    var customerToken = ""

    @SerializedName("profileImage")
    var profileImage = ""

    @SerializedName("profileDominantColor")
    var profileDominantColor = ""

    @SerializedName("bannerImage")
    var bannerImage = ""

    @SerializedName("bannerDominantColor")
    var bannerDominantColor = ""

    /**
     * Typed Any? so Gson accepts any JSON type sent under this key, such as a boolean, number or
     * string.
     */
    @SerializedName("isVerfied")
    var isVerify : Any?= ""

    @SerializedName("customerMobileNumber")
    var mobileNumber : String? = ""
}
