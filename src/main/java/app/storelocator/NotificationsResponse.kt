package app.storelocator

import app.api.ApiResponse
import sd.b_2

/**
 * Starts empty, so an absent list reads as zero notifications.
 */
class NotificationsResponse : ApiResponse() {

    @b_2("notificationList")
    var notificationList: ArrayList<NotificationItem> = ArrayList<NotificationItem>()
}
