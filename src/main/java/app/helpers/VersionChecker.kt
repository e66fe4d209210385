package app.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import app.dialog.click.DialogClickListener
import app.listeners2.DialogDismissListener2
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import java.util.Objects

class VersionChecker(@field:SuppressLint("StaticFieldLeak") val context: Context) : AsyncTask<String, Void, String>() {

    /**
     * Falls back to "1.01" when the fetch or parse fails, which is below the current version in
     * onPostExecute, so no dialog is shown.
     */
    override fun doInBackground(vararg params: String): String {
        var newVersion = "1.01"

        try {
            val connection = ek.a_2.a("https://play.google.com/store/apps/details?id=YOUR_APP_ID") as fk.b_2
            val request = connection.a as fk.b_2.c_2
            Objects.requireNonNull(request)
            tj.a_2.c(true, "Timeout milliseconds must be 0 (infinite) or greater")
            // 10000 ms is set as the request timeout.
            request.e = 10000
            tj.a_2.g("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6",
                    "User agent must not be null")
            (connection.a as fk.b_2.b_3).e("User-Agent",
                    "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
            tj.a_2.g("http://www.google.com", "Referrer must not be null")
            (connection.a as fk.b_2.b_3).e("Referer", "http://www.google.com")
            val doc = connection.b()

            // Looks for elements matching "Current Version". If several text nodes are found, the
            // last one wins.
            for (element in hk.a_2.a(hk.d_2.m_2("Current Version"), doc)) {
                element.C()

                for (text in element.C()) {
                    newVersion = text.D()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return newVersion
    }

    /**
     * The context must be a MainActivity.
     */
    override fun onPostExecute(onlineVersion: String?) {
        super.onPostExecute(onlineVersion)
        val activity = context as MainActivity

        try {
            // The version is compared as a decimal number, not as a version string, so "4.10"
            // equals 4.1 and "4.9" counts as newer. A non-numeric online value throws, and the
            // catch below swallows it, so no dialog appears.
            val appCurrentVersion = "4.10".toDouble()

            if (appCurrentVersion < onlineVersion!!.toDouble()) {
                DialogHelper.showDialog(activity, activity.getString(R.string.update_alert_title), activity.getString(R.string.new_version_available), false, activity.getString(R.string.update), DialogClickListener(activity), activity.getString(R.string.later), DialogDismissListener2.mainActivityDismiss)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
