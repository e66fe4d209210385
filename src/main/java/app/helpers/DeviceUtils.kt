/*
 * Reports static device and app facts (Android id, app version, OS release, model, tablet size).
 * It also forwards the stored customer and store values to CheckoutUtils. The CheckoutUtils field
 * is that class's companion object, so the forwarders run the same preference accessors as direct
 * calls do.
 */
package app.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Facts about the device and the app sent with the requests, and the stored customer's name and
 * e-mail. [CheckoutUtils] (the preference accessor) is reachable from here as well.
 */
class DeviceUtils {
    companion object {
        @JvmField
        val CheckoutUtils = app.helpers.CheckoutUtils.Companion

        /**
         * ANDROID_ID is read from the secure settings, and a null result becomes an empty string.
         */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getDeviceId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        /**
         * versionName may be absent from the package info, so null falls back to an empty string.
         */
        @JvmStatic
        fun getAppVersion(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        @JvmStatic
        fun getOsVersion(context: Context): String = Build.VERSION.RELEASE

        @JvmStatic
        fun getDeviceModel(context: Context): String = Build.MODEL

        /** Tablets (smallest width of 600dp and more) get the wider layouts. */
        @JvmStatic
        fun isTablet(context: Context) = context.resources.configuration.smallestScreenWidthDp >= 600

        /** Restarts from the splash screen so a changed language or store applies everywhere. */
        @JvmStatic
        fun refresh(context: Context) = LocaleHelper.restartToSplash(context)

        @JvmStatic
        fun getStoreCode(context: Context) = CheckoutUtils.getStoreCode(context)

        /** Whether the store lets customers reorder (configuration "isReorderEnabled", on unless set off). */
        @JvmStatic
        fun isEnabled(context: Context) = CheckoutUtils.getSharedPreferences(context, "configurationPreference")
            .getBoolean("isReorderEnabled", true)

        /**
         * getCustomerName and getName, like getCustomerEmail and getEmail, are aliases reading the
         * same customer keys.
         */
        @JvmStatic
        fun getCustomerName(context: Context) = CheckoutUtils.getCustomerName(context)

        @JvmStatic
        fun getCustomerEmail(context: Context) = CheckoutUtils.getCustomerEmail(context)

        @JvmStatic
        fun getCustomerId(context: Context) = CheckoutUtils.getCustomerId(context)

        @JvmStatic
        fun getAuthToken(context: Context) = CheckoutUtils.getAuthToken(context)

        @JvmStatic
        fun getName(context: Context) = CheckoutUtils.getCustomerName(context)

        @JvmStatic
        fun getEmail(context: Context) = CheckoutUtils.getCustomerEmail(context)
    }
}
