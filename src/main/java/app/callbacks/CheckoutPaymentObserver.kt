/*
 * Handles the reply to a checkout payment request. A successful reply opens the web payment screen
 * with the returned iframe address and the saved order's increment id, and waits for its result
 * under request code 1009; an unsuccessful reply or an error only shows a message. Every path,
 * including errors, calls setEnabled(false) on the checkout activity's binding. The controller
 * provides both the hosting fragment and the saved order response.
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

class CheckoutPaymentObserver(private val fragment: CheckoutController, context: Context) : ResponseObserver<PaymentResponse>(context, true) {
    override fun onNext(valuPaymentResponseData: PaymentResponse) {
        super.onNext(valuPaymentResponseData)
        // requireContext throws if the fragment is detached; an empty message is skipped by
        // showToast, so a success with no message opens the payment screen silently.
        showToast(fragment.fragment.requireContext(), valuPaymentResponseData.message)
        if (valuPaymentResponseData.success) {
            (fragment.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
            val intent = Intent(fragment.fragment.context, WebPaymentActivity::class.java)
            intent.putExtra("startPaymentUrl", valuPaymentResponseData.iframeSrc)
            // Read from the controller's saved order response, so the order must already be saved
            // before this observer gets a value.
            intent.putExtra("incrementId", fragment.saveOrderResponse.incrementId)
            // Started from the fragment, so the result for code 1009 is delivered to the
            // fragment's onActivityResult.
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
        // A throwable with no message shows no toast.
        val msg = e.message
        if (msg != null) {
            showToast(fragment.fragment.requireContext(), msg)
        }
    }

    // Cancels the activity's current toast before showing a new long one.
    private fun showToast(context: Context, message: String) {
        if (message.isNotEmpty()) {
            // Every context passed here must be a BaseActivity, or the cast throws.
            val activity = context as BaseActivity
            activity.mToast?.cancel()
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            // Stored before show so the next call can cancel this toast.
            activity.mToast = toast
            toast.show()
        }
    }
}
