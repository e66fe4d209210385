/*
 * Handles a payment-start reply for a CheckoutController in the same way as ValuPaymentCallback,
 * line for line. A successful reply launches WebPaymentActivity with the iframe address and the
 * saved order's incrementId. A failed reply or an error only informs the user. All three paths
 * disable checkoutBinding on the hosting CheckoutActivity.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.WebPaymentActivity
import app.utils.ToastUtils
import com.lanlalia.lanlalia.network.PaymentResponse

class ValuPaymentErrorCallback(val owner: CheckoutController, context: Context) : ResponseObserver<PaymentResponse>(context, true) {

    override fun onNext(valuPaymentResponseData: PaymentResponse) {
        super.onNext(valuPaymentResponseData)
        val context = owner.fragment.requireContext()
        val message = valuPaymentResponseData.message
        // Shown for success and failure alike whenever the text is non-empty; the previous toast
        // is cancelled first.
        if (message.isNotEmpty()) {
            val activity = context as BaseActivity
            activity.mToast?.cancel()
            ToastUtils.showToast(context, message, Toast.LENGTH_LONG, activity)
        }
        if (valuPaymentResponseData.success) {
            (owner.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
            // The incrementId comes from owner.saveOrderResponse, so the order must already be
            // saved before this reply arrives.
            val intent = Intent(owner.fragment.context, WebPaymentActivity::class.java)
            intent.putExtra("startPaymentUrl", valuPaymentResponseData.iframeSrc)
            intent.putExtra("incrementId", owner.saveOrderResponse.incrementId)
            // The web payment result comes back to the fragment under request code 1009.
            owner.fragment.startActivityForResult(intent, 1009)
        } else {
            // The failure branch toasts the same message a second time, replacing the toast shown
            // above.
            val failureContext = owner.fragment.requireContext()
            val failureMessage = valuPaymentResponseData.message
            if (failureMessage.isNotEmpty()) {
                val activity = failureContext as BaseActivity
                activity.mToast?.cancel()
                ToastUtils.showToast(failureContext, failureMessage, Toast.LENGTH_LONG, activity)
            }
            (owner.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (owner.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
        // Only a non-null, non-empty exception message becomes a toast; the raw message is used,
        // not ErrorMessages.
        e.message?.let { message ->
            val context = owner.fragment.requireContext()
            if (message.isNotEmpty()) {
                val activity = context as BaseActivity
                activity.mToast?.cancel()
                ToastUtils.showToast(context, message, Toast.LENGTH_LONG, activity)
            }
        }
    }

}
