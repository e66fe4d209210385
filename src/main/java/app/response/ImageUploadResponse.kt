/*
 * Gson model of the upload answer. url stays empty when the answer has no url.
 */
package app.response

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The answer to a profile or banner picture upload: where the stored picture can be loaded from.
 */
class ImageUploadResponse : ApiResponse() {
    @SerializedName("url")
    var url: String = ""
}
