/*
 * Dismisses the activity's progress dialog if it is showing when a page finishes loading, then
 * clears showProgress; every URL is loaded by the WebView itself.
 */
package app.listeners2

import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanlalia.lanlalia.activities.CorporateSolutionsActivity

/**
 * Custom web view client to handle the changes on corporate solution web page(link)
 *
 */
class CorporateSolutionsWebViewClient(private val mActivity: CorporateSolutionsActivity) :
    WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        mActivity.progressDialog?.run {
            if (isShowing)
                mActivity.progressDialog!!.dismiss()
        }
        mActivity.showProgress = false
    }

    override fun shouldOverrideUrlLoading(view: WebView, authorizationUrl: String): Boolean {
        // Returning false lets the WebView load each requested URL itself instead of handing it
        // off.
        return false
    }

}
