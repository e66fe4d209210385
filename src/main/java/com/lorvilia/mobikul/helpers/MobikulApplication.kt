/*
 * Performs one-time, process-wide setup when the app starts and follows the whole app moving
 * between foreground and background. On older devices, onCreate first updates the security
 * provider. It then registers this object with ProcessLifecycleOwner, installs a default-font
 * interceptor, and runs AppSetupHelper followed by chat setup. The annotated lifecycle methods
 * pass process-level start and stop events to AppStateHelper.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import app.core.common.helpers.AppPreferences
import app.core.common.helpers.AppSetupHelper
import app.core.common.helpers.AppStateHelper
import app.core.common.helpers.ChatHelper

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.twobegypt.android.R

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import zendesk.chat.Chat

class MobikulApplication : MultiDexApplication(), LifecycleObserver {

    var foreground: Boolean = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing MultiDex here, before onCreate, lets classes from secondary dex files load
        // during the rest of startup.
        MultiDex.install(base)
    }


    fun initChat() {
        val context = applicationContext
        // ChatHelper.prepare runs before Chat.INSTANCE.init, and the chat SDK gets the application
        // context rather than an activity context.
        ChatHelper.prepare()
        Chat.INSTANCE.init(context, "YOUR_ZENDESK_ACCOUNT_KEY")

    }

    override fun onCreate() {
        super.onCreate()

        // Older devices need the security provider updated through Play Services
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH)
            // The if without braces covers this whole try. Each caught exception is only logged,
            // so startup continues without the updated provider.
            try {
                ProviderInstaller.installIfNeeded(applicationContext)
            } catch (e: GooglePlayServicesRepairableException) {
                Log.e("applicationContext", "GooglePlayServicesRepairableException" + e.message)
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                Log.e("applicationContext", "GooglePlayServicesNotAvailableException" + e.message)
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                Log.e("applicationContext", "NoSuchAlgorithmException" + e.message)
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                Log.e("applicationContext", "KeyManagementException" + e.message)
                e.printStackTrace()
            }


        // Through ProcessLifecycleOwner, ON_START and ON_STOP fire for the app as a whole, not
        // once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Views with no font of their own get this asset font, and the fontPath attribute lets
        // layouts override it.
        ViewPump.init(ViewPump.builder().addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder().setDefaultFontPath("fonts/NeoSansArabicRegular.ttf").setFontAttrId(R.attr.fontPath).build())).build())
        AppSetupHelper.setup(this)
        initChat()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        AppStateHelper.onForeground(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // A stored user id of 0 skips the background handling entirely.
        if (AppPreferences.getUserId(this) != 0) {
            AppStateHelper.onBackground(this)
        }
    }
}
