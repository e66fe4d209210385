/*
 * Compares a language code with the first locale of the view's configuration.
 */
package app.databinding

import android.view.View

/** The language the view's resources are shown in ("ar", "ar-EG"...), for right-to-left choices. */
object LanguageUtils {
    @JvmStatic
    fun isCurrentLanguage(view: View, language: String): Boolean {
        val locale = view.resources.configuration.locales[0]
        // A code with a region must equal the whole tag, while a bare code matches any region:
        // "ar" matches ar-EG, but "ar-SA" does not.
        return locale.toLanguageTag() == language || (!language.contains('-') && locale.language == language)
    }
}
