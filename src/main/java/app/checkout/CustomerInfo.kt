/*
 * Gson maps the customer name, email, verification value and mobile number from JSON onto an
 * ApiResponse subclass.
 */
package app.checkout

import app.models.ApiResponse

class CustomerInfo : ApiResponse() {

    @com.google.gson.annotations.SerializedName("customerName")
    var customerName = ""

    @com.google.gson.annotations.SerializedName("customerEmail")
    var customerEmail = ""

    /**
     * Typed Any? so Gson accepts whatever JSON type the isVerfied key holds.
     */
    @com.google.gson.annotations.SerializedName("isVerfied")
    var isVerify: Any? = ""

    @com.google.gson.annotations.SerializedName("customerMobileNumber")
    var mobileNumber: String? = ""
}
