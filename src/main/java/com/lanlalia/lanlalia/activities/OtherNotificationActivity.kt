package com.lanlalia.lanlalia.activities

/**
 * A notification that is neither a product nor a category (extra notificationId); its page is a
 * later job.
 */
class OtherNotificationActivity : BaseActivity()
