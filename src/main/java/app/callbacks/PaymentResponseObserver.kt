/*
 * Handles a payment reply during checkout. On success it launches the web payment activity with
 * the reply's iframe address and the increment id of the order the controller already saved, using
 * request code 1009. On failure or error it only shows the message. Each path calls
 * setEnabled(false) on the checkout binding. Toasts share one slot on the activity, so a new one
 * cancels the last.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.lanlalia.lanlalia.network.PaymentResponse
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.WebPaymentActivity

class PaymentResponseObserver(
    private val fragment: CheckoutController,
    context: Context
) : ResponseObserver<PaymentResponse>(context, true) {
    override fun onNext(valuPaymentResponseData: PaymentResponse) {
        super.onNext(valuPaymentResponseData)
        // An empty message shows nothing; requireContext throws if the fragment is no longer
        // attached.
        showToast(fragment.fragment.requireContext(), valuPaymentResponseData.message)
        if (valuPaymentResponseData.success) {
            (fragment.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
            val intent = Intent(fragment.fragment.context, WebPaymentActivity::class.java)
            intent.putExtra("startPaymentUrl", valuPaymentResponseData.iframeSrc)
            // saveOrderResponse must be set on the controller before this reply arrives.
            intent.putExtra("incrementId", fragment.saveOrderResponse.incrementId)
            // Launched through the fragment, so the fragment receives the result for code 1009.
            fragment.fragment.startActivityForResult(intent, 1009)
        } else {
            val context = fragment.fragment.requireContext()
            showToast(context, valuPaymentResponseData.message)
            (fragment.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (fragment.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
        // No toast is shown when the throwable has no message.
        val msg = e.message
        if (msg != null) {
            showToast(fragment.fragment.requireContext(), msg)
        }
    }

    // Cancels the activity's current toast before showing a new long one.
    private fun showToast(context: Context, message: String) {
        if (message.isNotEmpty()) {
            // The cast requires a BaseActivity context.
            val activity = context as BaseActivity
            activity.mToast?.cancel()
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            activity.mToast = toast
            toast.show()
        }
    }
}
