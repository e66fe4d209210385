/*
 * Shows a web page whose title and address come from the launching intent's "page_title" and
 * "page_url" extras. onCreate shows the progress bar and makes the window ignore touches while
 * fullScreen is true, then loads the page through a BlackFridayWebViewClient given this activity;
 * onDestroy hides the bar and clears that touch flag.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.databinding.WebViewBindingBase as ActivityBlackFridayOffersWebViewBinding
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil
import app.clicks.ClickDispatcher
import app.listeners2.BlackFridayWebViewClient

class BlackFridayOffersWebView : BaseActivity() {
    private lateinit var activityBlackFridayOffersWebViewBinding: ActivityBlackFridayOffersWebViewBinding
    private lateinit var pageTitle: String
    private lateinit var pageUrl: String
    /**
     * Public and assigned only in onCreate, so reading it before onCreate runs throws an
     * uninitialized-property exception.
     */
    lateinit var progressBar: ProgressBar
    /**
     * Read only in onCreate, so changing it afterwards does not affect the loader or touch
     * blocking for the current page.
     */
    var fullScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBlackFridayOffersWebViewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_black_friday_offers_web_view)
        progressBar = activityBlackFridayOffersWebViewBinding.progressBar
        supportActionBar?.hide()
        activityBlackFridayOffersWebViewBinding.background.setOnClickListener(ClickDispatcher(this))
        // Both extras are required: if either is missing, !! throws a NullPointerException and the
        // activity fails to start.
        pageTitle = intent.getStringExtra("page_title")!!
        pageUrl = intent.getStringExtra("page_url")!!
        activityBlackFridayOffersWebViewBinding.messageText.text = pageTitle

        activityBlackFridayOffersWebViewBinding.webView.webViewClient = WebViewClient()
        if (fullScreen) {
            // Show the loader and block touches while the page loads
            progressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
        activityBlackFridayOffersWebViewBinding.webView.requestFocus(View.FOCUS_DOWN)
        activityBlackFridayOffersWebViewBinding.webView.webViewClient = BlackFridayWebViewClient(this)
        activityBlackFridayOffersWebViewBinding.webView.loadUrl(pageUrl)
        activityBlackFridayOffersWebViewBinding.webView.settings.javaScriptEnabled = true
    }
    /**
     * Hides the loader and clears the touch block from onCreate, whether or not fullScreen set
     * them.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressBar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
