/*
 * Shows one web page whose title and English and Arabic addresses come from the starting intent,
 * and picks the language from the stored store code. onCreate reads the extras, may show a
 * blocking progress dialog, clears cookies, loads the chosen address and sets the WebView options.
 * onDestroy dismisses the dialog if it is still showing. The WebView client receives this
 * activity.
 */
package com.lanlalia.lanlalia.activities

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.twobegypt.android.R
import app.listeners2.CorporateSolutionsWebViewClient

class CorporateSolutionsActivity : AppCompatActivity() {
    private lateinit var pageUrlEn: String
    private lateinit var pageUrlAr: String
    private lateinit var title: String
    /**
     * Stays null when showProgress is false, so every use must handle null.
     */
    var progressDialog: ProgressDialog? = null
    private lateinit var webView: WebView
    var showProgress = true
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // All three extras are required; a missing one throws at the !! before anything is shown.
        title = intent.getStringExtra("catalogTitle")!!
        pageUrlEn = intent.getStringExtra("page_url_en")!!
        pageUrlAr = intent.getStringExtra("page_url_ar")!!
        val actionBar = supportActionBar
        actionBar?.setTitle(title)
        webView = findViewById(R.id.privacy_webview)!!
        if (showProgress) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), true)
            progressDialog?.setCanceledOnTouchOutside(false)
        }
        webView.requestFocus(View.FOCUS_DOWN)
        webView.webViewClient = CorporateSolutionsWebViewClient(this)
        // This clears cookies for every site in the app's WebViews, not only this page.
        CookieManager.getInstance().removeAllCookies(null)
        // The Arabic page is shown unless the store language is English
        val store: String = getSharedPreferences("configurationPreference", MODE_PRIVATE)
                .getString("storeCode", "en")!!
        // For example, "en" and "en-US" both load pageUrlEn, while any other code, such as "ar",
        // loads pageUrlAr.
        if (store != "en") {
            val store2: String = getSharedPreferences("configurationPreference", MODE_PRIVATE)
                    .getString("storeCode", "en")!!
            if (store2 != "en-US") {
                webView.loadUrl(pageUrlAr)
            } else {
                webView.loadUrl(pageUrlEn)
            }
        } else {
            webView.loadUrl(pageUrlEn)
        }
        webView.settings.javaScriptEnabled = true
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webView.settings.domStorageEnabled = true
    }

    /** The action bar's Up goes back to the screen that opened this one. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // The dialog is dismissed here only while it is showing, so it does not outlive the
        // destroyed activity's window.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        super.onDestroy()
    }
}
