/*
 * Keeps every link inside the privacy WebView, and when a page finishes, it dismisses the
 * activity's progress dialog if one exists and clears its progress flag.
 */
package app.listeners2

import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanlalia.lanlalia.activities.PrivacyActivity

/**
 * Privacy WebView Client
 */
class PrivacyWebViewClient(val privacyActivity: PrivacyActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, authorizationUrl: String): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        privacyActivity.progressDialog?.dismiss()
        privacyActivity.showProgress = false
    }
}
