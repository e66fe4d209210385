/*
 * An ApiResponse whose notificationList Gson fills; the list starts empty rather than null.
 */
package app.storelocator

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class NotificationsResponse : ApiResponse() {

    @SerializedName("notificationList")
    var notificationList: ArrayList<NotificationItem> = ArrayList<NotificationItem>()
}
