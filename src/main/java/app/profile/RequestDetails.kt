package app.profile

import com.google.gson.annotations.SerializedName

/**
 * Details of a profile lookup by mobile number: only its header is sent.
 */
data class RequestDetails(
    @SerializedName("RequestHeader")
    var requestHeader: RequestHeader?
)
