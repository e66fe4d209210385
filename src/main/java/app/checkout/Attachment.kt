/*
 * Gson maps a download attachment's JSON keys fileName, mimeType and url onto nullable fields of
 * an ApiResponse subclass.
 */
package app.checkout

import app.models.ApiResponse

/**
 * Class to hold Download Attachment info
 *
 */
class Attachment : ApiResponse() {

    @com.google.gson.annotations.SerializedName("fileName")
    var fileName: String? = null
    @com.google.gson.annotations.SerializedName("mimeType")
    var mimeType: String? = null
    @com.google.gson.annotations.SerializedName("url")
    var url: String? = null
}
