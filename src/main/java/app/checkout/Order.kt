/*
 * Gson model of one downloadable-link row. Every value but the orderExist flag arrives as a
 * string, remainingDownloads included, and Gson keeps the defaults when a key is absent, so
 * isOrderExist is false unless the server sends true.
 */
package app.checkout

/**
 * A row of the downloadable products list (DownloadsResponse): a link bought with an order, its
 * order's number and date, the link's status and the downloads it has left.
 */
class Order {

    @com.google.gson.annotations.SerializedName("incrementId")
    var incrementId: String = ""

    /** The product's and the link's name. */
    @com.google.gson.annotations.SerializedName("proName")
    var proName: String = ""

    @com.google.gson.annotations.SerializedName("date")
    var date: String = ""

    @com.google.gson.annotations.SerializedName("status")
    var status: String = ""

    @com.google.gson.annotations.SerializedName("state")
    var state: String = ""

    /**
     * Being text, this count needs parsing before any comparison or arithmetic.
     */
    @com.google.gson.annotations.SerializedName("remainingDownloads")
    var remainingDownloads: String = ""

    /** Names the link in the download request (ApiDetails.downloadProduct). */
    @com.google.gson.annotations.SerializedName("hash")
    var hash: String = ""

    /** False when the order is gone; the row then shows the message. */
    @com.google.gson.annotations.SerializedName("orderExist")
    var isOrderExist: Boolean = false

    @com.google.gson.annotations.SerializedName("message")
    var message: String = ""
}
