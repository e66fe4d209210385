/*
 * Handles the payment reply for an iframe-based checkout, rewriting the returned iframe URL before
 * opening it in the web payment screen. Success turns the checkout loading state off. Only when
 * the URL contains the iframe token path does it launch the screen with the rewritten URL and the
 * saved order's increment id. Failures and errors turn loading off and toast any message.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.PaymentResponse
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.WebPaymentActivity

class IframeRedirectPaymentObserver(
    // Refers to Fragment
    private val owner: CheckoutController,
    context: Context,
) : ResponseObserver<PaymentResponse>(context, true) {

    override fun onNext(valuPaymentResponseData: PaymentResponse) {
        super.onNext(valuPaymentResponseData)
        // Every non-empty message is toasted here, before the branch; the failure branch shows it
        // a second time.
        if (valuPaymentResponseData.message.isNotEmpty()) {
            (owner.fragment.requireContext() as BaseActivity).showToast(valuPaymentResponseData.message)
        }
        if (valuPaymentResponseData.success) {
            (owner.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false) // loading false
            // If the URL lacks this path, nothing is launched and the reply ends with only loading
            // turned off.
            if (valuPaymentResponseData.iframeSrc.contains("iframes/?payment_token=")) {
                val paymentUrl = valuPaymentResponseData.iframeSrc
                    .replace("iframes/?payment_token=", "iframes/779334?payment_token=", false)
                val finalPaymentUrl = paymentUrl
                val webPaymentActivityIntent =
                    Intent(owner.fragment.context, WebPaymentActivity::class.java)
                webPaymentActivityIntent.putExtra(
                    "startPaymentUrl",
                    finalPaymentUrl
                )
                webPaymentActivityIntent.putExtra(
                    "incrementId",
                    owner.saveOrderResponse.incrementId
                )
                // Request code 1009 comes back to the fragment's onActivityResult.
                owner.fragment.startActivityForResult(
                    webPaymentActivityIntent,
                    1009
                )
            }

        } else {
            // if transaction failed loading false
            if (valuPaymentResponseData.message.isNotEmpty()) {
                (owner.fragment.requireContext() as BaseActivity).showToast(valuPaymentResponseData.message)
            }
            (owner.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (owner.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false) // onError Loading false
        val message = e.message
        if (message != null) if (message.isNotEmpty()) (owner.fragment.requireContext() as BaseActivity).showToast(
            message
        )
    }
}
