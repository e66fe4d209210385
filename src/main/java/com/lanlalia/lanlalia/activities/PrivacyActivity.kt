/*
 * Shows the app policy page in a WebView behind a blocking progress dialog. onCreate opens the
 * dialog when showProgress is true and installs a PrivacyWebViewClient that is given this
 * activity. It then clears all cookies, loads the page and configures the WebView settings.
 * progressDialog stays null when showProgress is false.
 */
package com.lanlalia.lanlalia.activities

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.listeners2.PrivacyWebViewClient
import com.twobegypt.android.R

class PrivacyActivity : AppCompatActivity() {

    lateinit var webView: WebView

    var progressDialog: ProgressDialog? = null

    var showProgress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        webView = findViewById<WebView>(R.id.privacy_webview)!!
        if (showProgress) {
            // The four-argument show makes the dialog indeterminate and not cancelable, so it
            // stays up until code dismisses it.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), true)
            if (progressDialog != null) progressDialog!!.setCanceledOnTouchOutside(false)
        }
        webView.requestFocus(View.FOCUS_DOWN)
        webView.webViewClient = PrivacyWebViewClient(this)
        // No callback is passed, so the load below does not wait for the cookie removal to finish.
        CookieManager.getInstance().removeAllCookies(null)
        webView.loadUrl("https://store.example/en/app-policy")
        webView.settings.javaScriptEnabled = true
        webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(false)
            allowFileAccess = true
            allowFileAccess = true
            allowContentAccess = true
        }
        // Enables the page's localStorage and sessionStorage APIs.
        webView.settings.domStorageEnabled = true
    }
}
