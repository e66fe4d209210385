/*
 * Keeps every link inside the offers WebView, and once a page finishes, it leaves full-screen
 * mode, hides the progress bar and lets the window accept touches again.
 */
package app.listeners2

import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanlalia.lanlalia.activities.BlackFridayOffersWebView

/**
 * Black Friday WebView Client
 */
class BlackFridayWebViewClient(val offersWebView: BlackFridayOffersWebView) : WebViewClient() {

    /**
     * Returning false lets the WebView itself load the link.
     */
    override fun shouldOverrideUrlLoading(view: WebView, authorizationUrl: String): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        offersWebView.fullScreen = false
        offersWebView.progressBar.visibility = View.GONE
        offersWebView.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
