/*
 * Sets up process-wide services when the app starts and runs an abandoned-cart reminder tied to
 * whether the app is visible. onCreate starts connectivity watching, installs the default font
 * through ViewPump, starts the Facebook, Firebase Analytics, chat and WebEngage SDKs, and
 * identifies a signed-in customer to WebEngage. Because the class observes the process lifecycle,
 * onAppBackgrounded schedules a broadcast to AbandonedCartAlarmReceiver a day ahead when the
 * stored cart count is nonzero, and onAppForegrounded cancels it. Both methods build the
 * PendingIntent the same way so that the cancel matches the alarm that was set.
 */
package com.lanlalia.lanlalia.helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.helpers.AnalyticsHolder
import app.helpers.CheckoutUtils
import app.helpers.PendingSyncTask
import app.listeners.NetworkMonitor
import app.network.NetworkStateReceiver
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlalia.lanlalia.broadcast_receivers.AbandonedCartAlarmReceiver
import com.twobegypt.android.R
import com.webengage.sdk.android.LocationTrackingStrategy
import com.webengage.sdk.android.UserProfile
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import zendesk.chat.Chat

/** All engines are started from here. * */
class MobikulApplication : MultiDexApplication(), LifecycleObserver {

    /** Connectivity watchers, started in onCreate; their listeners hear each change. */
    val networkMonitor by lazy { NetworkMonitor(this) }
    /**
     * Registered for the connectivity broadcast in onCreate and kept for the life of the process,
     * alongside networkMonitor.
     */
    val networkStateReceiver = NetworkStateReceiver()

    /**
     * Runs before onCreate; MultiDex.install lets classes in secondary dex files load on devices
     * without native multidex support, so it has to happen before any such class is touched.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()

        // Registering with ProcessLifecycleOwner is what makes onAppForegrounded and
        // onAppBackgrounded run: ON_START when the first activity starts and ON_STOP shortly after
        // the last one stops, not on each switch between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        /** keeping track of connectivity. * */
        networkMonitor.start()
        // Cart rows kept while offline go to the server each time the network comes back.
        networkMonitor.listeners.add(object : NetworkMonitor.NetworkListener {
            @Suppress("DEPRECATION")
            override fun onNetworkAvailable() {
                // A fresh PendingSyncTask is built on every availability callback, so several
                // reconnects in a row start several tasks.
                PendingSyncTask(this@MobikulApplication).execute()
            }

            override fun onNetworkLost() = Unit
        })
        // Registered on the application, so it receives connectivity broadcasts while the process
        // lives; the action constant is deprecated on newer platform levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        /** enable vector drawables loaded from resources. * */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        /** using custom font. * */
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/NeoSansArabicRegular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )

        /** initializing the Facebook SDK and activating app events. * */
        if (FacebookSdk.isInitialized()) AppEventsLogger.activateApp(this, null) else {
            // The SDK is initialised only when it is not already, while app events are activated
            // on both branches.
            FacebookSdk.sdkInitialize(applicationContext)
            AppEventsLogger.activateApp(this, null)
        }

        /** initializing the Google analytics from here. * */
        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(this)

        /** initializing the chat sdk */
        Chat.INSTANCE.init(applicationContext, "YOUR_ZENDESK_CHAT_ACCOUNT_KEY")

        /**initializing WebEngage from here*/
        val webEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setDebugMode(true)
            .setSessionDestroyTime(40)
            .setLocationTrackingStrategy(LocationTrackingStrategy.ACCURACY_CITY)
            .build()

        registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(
                this,
                webEngageConfig
            )
        )

        val user = WebEngage.get().user()

        // Guests are not identified to WebEngage; for a signed-in customer the stored email is the
        // login id.
        if (CheckoutUtils.isLoggedIn(this)) {
            user.login(CheckoutUtils.getCustomerEmail(this))
            user.setPhoneNumber(CheckoutUtils.getCustomerEmail(this))
            // The profile phone number is read from the mobile entry in customerPreference, and
            // getString falls back to an empty string when that key is absent.
            user.setUserProfile(
                UserProfile.Builder()
                    .setFirstName(CheckoutUtils.getCustomerName(this))
                    .setEmail(CheckoutUtils.getCustomerEmail(this))
                    .setPhoneNumber(
                        CheckoutUtils.getSharedPreferences(
                            this,
                            "customerPreference"
                        ).getString("mobile", "")!!
                    )
                    .build()
            )
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        try {
            val intent = Intent(applicationContext, AbandonedCartAlarmReceiver::class.java)
            // Same receiver class and request code as in onAppBackgrounded, so AlarmManager.cancel
            // matches the pending reminder; when none was set the cancel has nothing to remove.
            val pendingIntent =
                PendingIntent.getBroadcast(this, 12345, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            // Failures are only logged, so coming to the foreground goes on even if the cancel
            // fails.
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        val mSharedPref = this.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
        val cartCount = mSharedPref.getInt("cartCount", 0)
        // cartCount defaults to 0 when absent; a zero count schedules nothing and leaves any alarm
        // set earlier untouched.
        if (cartCount != 0) {
            try {
                val intent = Intent(applicationContext, AbandonedCartAlarmReceiver::class.java)
                val pendingIntent =
                    PendingIntent.getBroadcast(this, 12345, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                // RTC_WAKEUP fires at a wall-clock time and wakes the device. 1000*60*60*24 =
                // 86,400,000 ms, so going to the background at 20:00 gives a reminder at 20:00 the
                // next day unless the app returns to the foreground first. A matching
                // PendingIntent replaces any earlier alarm, so only the latest trip to the
                // background counts.
                alarmManager[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60 * 60 * 24)] =
                    pendingIntent
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
