/*
 * Gson model of one inbox notification. Every field defaults to an empty string, so a field
 * missing from the answer reads as "" rather than null. Only the product or category fields that
 * match notificationType are meant to be filled.
 */
package app.storelocator

import com.google.gson.annotations.SerializedName

/**
 * One notification of the inbox. notificationType is "custom", "others", "product" or "category";
 * the product or category fields name what a tap opens.
 */
class NotificationItem {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("content")
    var content: String = ""

    @SerializedName("banner")
    var banner: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    @SerializedName("notificationType")
    var notificationType: String = ""

    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("productName")
    var productName: String = ""

    @SerializedName("categoryId")
    var categoryId: String = ""

    @SerializedName("categoryName")
    var categoryName: String = ""
}
