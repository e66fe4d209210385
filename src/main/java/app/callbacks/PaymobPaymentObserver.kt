/*
 * Handles the payment reply for a hosted-payment checkout whose iframe URL must be reshaped before
 * use. On success loading is turned off. Only when the URL contains the acceptance API's iframe
 * token path does the web payment screen open, with the shortened URL and the saved order's
 * increment id. A failed reply or an error turns loading off and toasts any non-empty message.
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

class PaymobPaymentObserver(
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
            // A URL in any other form, including one already in the shorter form, is not launched;
            // the method then ends with only loading turned off.
            if (valuPaymentResponseData.iframeSrc.contains("https://accept.paymobsolutions.com/api/acceptance/iframes/?payment_token=")) {
                val paymentUrl = valuPaymentResponseData.iframeSrc
                    .replace("https://accept.paymobsolutions.com/api/acceptance/iframes/?payment_token=", "https://accept.paymobsolutions.com/iframe/", false)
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
