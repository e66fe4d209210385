package app.checkout

import app.api.ApiResponse

/**
 * Class for downloads response
 *
 */
class DownloadsResponse : ApiResponse() {

    @sd.b_2("totalCount")
    var totalCount: Int = 0
        /**
         * Only deserialization sets this; callers read it.
         */
        private set

    @sd.b_2("downloadsList")
    val downloadsList: ArrayList<Order> = ArrayList()
}
