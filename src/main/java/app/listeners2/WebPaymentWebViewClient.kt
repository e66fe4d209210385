/*
 * Watches the payment WebView's redirects and reports the outcome to the caller. A link containing
 * accept/callback stores its data.message value, or Success, on the activity. A later success or
 * failure link finishes the activity with that stored message as paymentStatus and RESULT_OK or
 * RESULT_CANCELED. The message returned therefore depends on whether a callback link was seen
 * first. A finished page dismisses the progress dialog.
 */
package app.listeners2

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.helpers.WebPayment
import com.lanlalia.lanlalia.activities.WebPaymentActivity

class WebPaymentWebViewClient(val paymentActivity: WebPaymentActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, authorizationUrl: String): Boolean {
        // Success is tested first, by substring against the first success pattern only.
        if (authorizationUrl.contains(WebPayment.successUrls[0])) {
            val message = paymentActivity.message
            val intent = paymentActivity.intent
            intent.putExtra("paymentStatus", message)
            paymentActivity.setResult(Activity.RESULT_OK, intent)
            paymentActivity.finish()
            return true
        } else if (authorizationUrl.contains("accept/callback")) {
            val uri = Uri.parse(authorizationUrl)
            // With no data.message parameter, the stored message becomes Success whichever way the
            // payment ends.
            paymentActivity.message = uri.getQueryParameter("data.message") ?: "Success"
        }

        return if (authorizationUrl.contains(WebPayment.failureUrls[0]) ||
            authorizationUrl.contains(WebPayment.failureUrls[1]) ||
            authorizationUrl.contains(WebPayment.failureUrls[2])) {
            val message = paymentActivity.message
            val intent = paymentActivity.intent
            intent.putExtra("paymentStatus", message)
            paymentActivity.setResult(Activity.RESULT_CANCELED, intent)
            paymentActivity.finish()
            true
        } else
            false
    }

    override fun onPageFinished(view: WebView, url: String) {
        paymentActivity.progressDialog?.dismiss()
        paymentActivity.showProgress = false
    }
}
