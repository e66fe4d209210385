/*
 * Watches the card-payment WebView for redirects. A success link finishes the activity with
 * RESULT_OK and its successUrl text as paymentStatus. A failure link shows a cancellation message
 * taken from the msg query parameter and keeps the activity open. Any other link loads normally in
 * the WebView, and a finished page dismisses the progress dialog and clears the progress flag.
 */
package app.listeners2

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import app.helpers.WebPayment
import com.lanlalia.lanlalia.activities.WebPaymentCreditCardActivity

class WebPaymentCreditCardWebViewClient(val creditCardActivity: WebPaymentCreditCardActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, authorizationUrl: String): Boolean {
        Log.e("authorizationUrl", authorizationUrl)
        // Matching is by substring against the first success pattern and the first three failure
        // patterns, with success tested first.
        if (authorizationUrl.contains(WebPayment.successUrls[0])) {
            val message = creditCardActivity.successUrl
            val intent = creditCardActivity.intent
            intent.putExtra("paymentStatus", message)
            creditCardActivity.setResult(Activity.RESULT_OK, intent)
            creditCardActivity.finish()
            return true
        } else if (authorizationUrl.contains(WebPayment.failureUrls[0]) ||
                authorizationUrl.contains(WebPayment.failureUrls[1]) ||
                authorizationUrl.contains(WebPayment.failureUrls[2])) {
            val uri = Uri.parse(authorizationUrl)
            val errorMsg = uri.getQueryParameter("msg")
            // Slashes in the message become spaces; with no msg parameter, null is passed on.
            creditCardActivity.showPaymentCancelled(errorMsg?.replace("/", " "))
            return true
        }

        return false
    }

    override fun onPageFinished(view: WebView, authorizationUrl: String) {
        Log.e("authorizationUrl", authorizationUrl)
        creditCardActivity.progressDialog?.dismiss()
        creditCardActivity.showProgress = false
    }
}
