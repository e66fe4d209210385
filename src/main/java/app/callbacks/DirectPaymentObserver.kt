/*
 * Handles the reply to a direct payment request during checkout. A successful reply turns off the
 * checkout loading state and opens the web payment screen at the reply's iframe URL, passing the
 * saved order's increment id. A failed reply or an error also turns loading off and shows any
 * message as a toast. The owner's fragment must be attached to a CheckoutActivity, since each path
 * casts its context.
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

class DirectPaymentObserver(
    // Refers to Fragment
    private val owner: CheckoutController,
    context: Context
) : ResponseObserver<PaymentResponse>(context, true) {

    override fun onNext(valuPaymentResponseData: PaymentResponse) {
        super.onNext(valuPaymentResponseData)
        // This runs before the success check, so a non-empty message is toasted on every reply; on
        // failure the else branch toasts it a second time.
        if (valuPaymentResponseData.message.isNotEmpty()) {
            (owner.fragment.requireContext() as BaseActivity).showToast(valuPaymentResponseData.message)
        }
        if (valuPaymentResponseData.success) {
            (owner.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false) // loading false
            val webPaymentActivityIntent =
                Intent(owner.fragment.context, WebPaymentActivity::class.java)
            webPaymentActivityIntent.putExtra(
                "startPaymentUrl",
                valuPaymentResponseData.iframeSrc
            )
            webPaymentActivityIntent.putExtra(
                "incrementId",
                owner.saveOrderResponse.incrementId
            )
            // The screen is launched from the fragment, so request code 1009 returns to the
            // fragment's onActivityResult rather than the activity's.
            owner.fragment.startActivityForResult(
                webPaymentActivityIntent,
                1009
            )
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
