/*
 * Turns an alarm broadcast into a high-priority, auto-cancelling reminder that products are still
 * waiting in the cart. Tapping the reminder opens MainActivity with an "email" extra set. The
 * notification is posted on the "abandonedCart" channel under a fixed id. Any exception along the
 * way is caught and its stack trace printed, so a failed build or post never escapes onReceive.
 */
package com.lanlalia.lanlalia.broadcast_receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import app.helpers.LocaleHelper
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R

class AbandonedCartAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val notificationIntent = Intent(context, MainActivity::class.java)
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // removed instead of a new copy being stacked on top.
            notificationIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            notificationIntent.putExtra("email", true)
            val pintent = PendingIntent.getActivity(
                context, 0,
                notificationIntent, PendingIntent.FLAG_MUTABLE
            )
            val builder: NotificationCompat.Builder
            val consumer_img: Bitmap?

            consumer_img =
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            val soundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // This must run before the getString calls below; without it they resolve against the
            // context's current locale.
            LocaleHelper.applyLocale(context)
            builder = NotificationCompat.Builder(context, "abandonedCart").apply {
                setSmallIcon(R.mipmap.ic_launcher)
                setContentTitle(context.getString(R.string.your_cart_misses_you))
                setContentText(context.getString(R.string.products_waiting_in_cart_msg))
                setLargeIcon(consumer_img)
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_HIGH
                setSound(soundUri)
                setContentIntent(pintent)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setStyle(NotificationCompat.BigTextStyle()
                    .bigText(context.getString(R.string.products_waiting_in_cart_msg))
                    .setBigContentTitle(context.getString(R.string.your_cart_misses_you))
                )
            }
            val mNotifyMgr =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Because the id is fixed, a later alarm replaces the earlier reminder instead of
            // adding a second one.
            mNotifyMgr.notify(34555, builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "$Unit")
        }
    }
}
