package app.notifications

/**
 * Handler bound into a notification row: the row opens the notification's target (product,
 * category or page) only while a handler is set. [kind] is the list it was made for.
 */
class NotificationClickHandler(val kind: Int)
