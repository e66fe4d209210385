/*
 * Sets the app language from the value CheckoutUtils.getLanguage returns and can relaunch the app
 * from the splash screen so that every screen picks it up. applyLocale stores the chosen Locale in
 * the shared locale field, makes it the JVM default and writes it into the resource configuration.
 * restartToSplash runs applyLocale first, so the new activity starts under the new language.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import android.os.Build
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import java.util.Locale

object LocaleHelper {
    var locale: Locale? = null

    @JvmStatic
    fun restartToSplash(context: Context) {
        applyLocale(context)

        val prefs = context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
        // Stores showSplash as false in configurationPreference before the relaunch.
        prefs.edit().putBoolean("showSplash", false).apply()

        val refresh = Intent(context, SplashScreenActivity::class.java)
        // These flags drop the existing task, so the splash screen starts as the root of a new
        // one.
        refresh.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        // The context must be a BaseActivity: the cast that follows throws after the new activity
        // has been started.
        context.startActivity(refresh)

        (context as BaseActivity).finish()
    }

    @JvmStatic
    fun applyLocale(context: Context) {
        // "ar-EG" and "ar" map to Locale("ar"), and "en-US" and "en" map to Locale("en"). Any
        // other value is used as the language as it is, so "fr" gives Locale("fr").
        locale = if (CheckoutUtils.getLanguage(context) == "ar-EG" || CheckoutUtils.getLanguage(context) == "ar") {
            Locale("ar")
        } else if (CheckoutUtils.getLanguage(context) == "en-US" || CheckoutUtils.getLanguage(context) == "en") {
            Locale("en")
        } else {
            Locale(CheckoutUtils.getLanguage(context))
        }

        Locale.setDefault(locale)

        val resources = context.applicationContext.resources
        val config = resources.configuration
        val sdkVersion = Build.VERSION.SDK_INT
        config.setLocale(locale)
        // The configuration always comes from the application resources. From N onward it is
        // written to the passed context's resources with their display metrics; below N it goes to
        // the application resources with null metrics.
        if (sdkVersion >= Build.VERSION_CODES.N)
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        else
            resources.updateConfiguration(config, null)
    }
}
