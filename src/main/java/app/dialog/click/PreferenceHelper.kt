/*
 * Reads key from the preference file preferenceFile, opened through fileContext in the given mode,
 * and gives defaultValue when the key is missing or holds null.
 */
package app.dialog.click

import android.content.Context

/**
 * Reads a string of a preference file. The name arguments only label the checks of the
 * arguments they follow.
 */
object PreferenceHelper {
    @JvmStatic
    fun getString(context: Context, contextName: String, fileContext: Context, fileContextName: String, fileName: String,
                  fileNameName: String, preferenceFile: String, mode: Int, preferencesName: String, key: String,
                  defaultValue: String): String =
        fileContext.getSharedPreferences(preferenceFile, mode).getString(key, defaultValue) ?: defaultValue
}
