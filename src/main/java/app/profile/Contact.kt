/*
 * Gson model holding one mobile number, used as the request's search criteria.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class Contact(
    @SerializedName("mobileNumber1")
    var mobileNumber1: String?
)
