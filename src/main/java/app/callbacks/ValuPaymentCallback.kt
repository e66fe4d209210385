/*
 * Handles a payment-start reply during checkout. On success it opens WebPaymentActivity at the
 * returned iframe address along with the saved order's incrementId; otherwise it reports the
 * failure. Every path, onError included, calls checkoutBinding.setEnabled(false) on the activity
 * hosting the owner's fragment, so that fragment must sit in a CheckoutActivity or the cast
 * throws.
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

class ValuPaymentCallback(val owner: CheckoutController, context: Context) : ResponseObserver<PaymentResponse>(context, true) {

    override fun onNext(valuPaymentResponseData: PaymentResponse) {
        super.onNext(valuPaymentResponseData)
        val context = owner.fragment.requireContext()
        val message = valuPaymentResponseData.message
        // Any non-empty message is toasted before the success check, cancelling the activity's
        // previous toast.
        if (message.isNotEmpty()) {
            val activity = context as BaseActivity
            activity.mToast?.cancel()
            ToastUtils.showToast(context, message, Toast.LENGTH_LONG, activity)
        }
        if (valuPaymentResponseData.success) {
            (owner.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
            val intent = Intent(owner.fragment.context, WebPaymentActivity::class.java)
            intent.putExtra("startPaymentUrl", valuPaymentResponseData.iframeSrc)
            intent.putExtra("incrementId", owner.saveOrderResponse.incrementId)
            // Request code 1009 returns the web payment result to the fragment's onActivityResult.
            owner.fragment.startActivityForResult(intent, 1009)
        } else {
            // On failure the same message is toasted again, cancelling the one just shown.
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
        // A null or empty exception message shows no toast, so only the disable step runs.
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
