/*
 * Backs the settings switches with a SharedPreferences file. Each property reads its own key on
 * every get and writes it on every set, so nothing is cached in the object. Every write also
 * notifies all bindings, and goToSettings leaves the app for the system screen.
 */
package app.model2

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment

/**
 * The switches of the settings sheet, read from and written straight to settingsPreference; every
 * switch is on until the customer turns it off.
 */
class NotificationSettings(private val fragment: Fragment) : BaseObservable() {

    /**
     * requireContext throws if the fragment is not attached, so build this object only once the
     * fragment has a context.
     */
    private val preferences = fragment.requireContext().getSharedPreferences("settingsPreference", Context.MODE_PRIVATE)

    /**
     * Defaults to true, so a key never written reads as on.
     */
    private fun read(key: String) = preferences.getBoolean(key, true)

    private fun write(key: String, value: Boolean) {
        // apply saves in the background without blocking. notifyChange then refreshes every bound
        // property, not just this one.
        preferences.edit().putBoolean(key, value).apply()
        notifyChange()
    }

    var allNotification: Boolean
        get() = read("allNotifications")
        set(value) = write("allNotifications", value)

    var offersNotification: Boolean
        get() = read("offersNotifications")
        set(value) = write("offersNotifications", value)

    var ordersNotification: Boolean
        get() = read("ordersNotifications")
        set(value) = write("ordersNotifications", value)

    var abandonedCartNotification: Boolean
        get() = read("abandonedCartNotifications")
        set(value) = write("abandonedCartNotifications", value)

    var recentlyViewedProducts: Boolean
        get() = read("recentlyViewedProducts")
        set(value) = write("recentlyViewedProducts", value)

    var searchHistory: Boolean
        get() = read("searchHistory")
        set(value) = write("searchHistory", value)

    /**
     * Opens the system's notification settings of this app, where channels can be turned back on.
     */
    fun goToSettings() {
        val context = fragment.requireContext()
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
