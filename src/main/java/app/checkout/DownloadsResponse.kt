/*
 * Gson fills a total count and a list of Order entries for the downloads screen.
 */
package app.checkout

import app.models.ApiResponse

/**
 * Class for downloads response
 *
 */
class DownloadsResponse : ApiResponse() {

    @com.google.gson.annotations.SerializedName("totalCount")
    var totalCount: Int = 0
        /**
         * Only code inside this class can assign it, so callers can only read it.
         */
        private set

    @com.google.gson.annotations.SerializedName("downloadsList")
    val downloadsList: ArrayList<Order> = ArrayList()
}
