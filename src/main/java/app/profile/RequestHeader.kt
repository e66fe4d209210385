package app.profile

import com.google.gson.annotations.SerializedName

/**
 * Who asks (access key and company code), in which request version, and for which mobile number.
 */
data class RequestHeader(
    @SerializedName("accessKey")
    var accessKey: String?,
    @SerializedName("companyCode")
    var companyCode: String?,
    @SerializedName("requestVersion")
    var requestVersion: RequestVersion?,
    @SerializedName("mobileNumber")
    var mobileNumber: MobileNumber?
)
