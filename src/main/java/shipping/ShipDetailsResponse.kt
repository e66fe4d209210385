/*
 * Gson fills each field from the JSON key named in its annotation; a key missing from the answer
 * leaves that field's default, 0 or an empty string.
 */
package shipping

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The after-sales service's answer about a shipment: status_code 200 means it answered, and
 * status_message "Not Found" that it knows no such invoice.
 */
class ShipDetailsResponse : ApiResponse() {
    @SerializedName("status_code")
    var status_code: Int = 0

    @SerializedName("status_message")
    var status_message: String = ""

    @SerializedName("last_comment")
    var last_comment: String = ""

    @SerializedName("description")
    var description: String = ""
}
