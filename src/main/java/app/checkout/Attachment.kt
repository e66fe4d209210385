package app.checkout

import app.api.ApiResponse

/**
 * Class to hold Download Attachment info
 *
 */
class Attachment : ApiResponse() {

    /**
     * All fields are nullable, since the response may leave any of them out.
     */
    @sd.b_2("fileName")
    var fileName: String? = null
    @sd.b_2("mimeType")
    var mimeType: String? = null
    @sd.b_2("url")
    var url: String? = null
}
