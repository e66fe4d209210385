/*
 * Compares a code with the store code saved in the configurationPreference file. When none is
 * saved the value counts as "en", so only "en" matches.
 */
package app.databinding

import android.content.Context
import android.view.View

/** The store's language as the bindings test it: the store code kept in the configuration preferences. */
object LocaleUtils {
    @JvmStatic
    fun isLanguage(view: View, code: String): Boolean =
        view.context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeCode", "en") == code
}
