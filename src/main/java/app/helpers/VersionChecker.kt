/*
 * Compares the version built into the app with the version text scraped from the store listing
 * page, and offers an update dialog when the listing is newer. doInBackground fetches and parses
 * the page with Jsoup off the main thread. onPostExecute then runs on the main thread and needs
 * the context to be a MainActivity.
 */
package app.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import app.dialog.click.DialogClickListener
import app.listeners2.DialogDismissListener2
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import org.jsoup.Jsoup

class VersionChecker(@field:SuppressLint("StaticFieldLeak") val context: Context) : AsyncTask<String, Void, String>() {

    override fun doInBackground(vararg params: String): String {
        // Fallback result when the fetch fails or no "Current Version" text is found; 1.01 is
        // below 4.10, so no dialog follows.
        var newVersion = "1.01"

        try {
            // The store listing's address is a setting, like the shop's base URL.
            val connection = Jsoup.connect(System.getProperty("store.listingUrl", "https://play.google.com/store/apps/details?id=YOUR_APP_ID"))
            // Timeout in milliseconds, so the fetch gives up after 10 seconds.
            connection.timeout(10000)
            connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
            connection.referrer("http://www.google.com")
            val doc = connection.get()

            // Every text node of every element whose own text contains "Current Version"
            // overwrites newVersion, so the last node of the last match wins.
            for (element in doc.getElementsContainingOwnText("Current Version")) {
                element.textNodes()

                for (text in element.textNodes()) {
                    newVersion = text.text()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return newVersion
    }

    override fun onPostExecute(onlineVersion: String?) {
        super.onPostExecute(onlineVersion)
        // This cast sits outside the try, so a context that is not a MainActivity throws here.
        val activity = context as MainActivity

        try {
            // Both sides are parsed as Double, so "4.10" becomes 4.1. An online "4.2" is larger
            // and shows the dialog. A value like "4.10.1" throws NumberFormatException, which the
            // catch absorbs, so no dialog appears.
            val appCurrentVersion = "4.10".toDouble()

            if (appCurrentVersion < onlineVersion!!.toDouble()) {
                DialogHelper.showDialog(activity, activity.getString(R.string.update_alert_title), activity.getString(R.string.new_version_available), false, activity.getString(R.string.update), DialogClickListener(activity), activity.getString(R.string.later), DialogDismissListener2.mainActivityDismiss)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
