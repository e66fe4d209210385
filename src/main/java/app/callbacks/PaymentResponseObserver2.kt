/*
 * Handles the reply that starts an online payment for a saved order. Success opens
 * WebPaymentActivity with the returned payment URL and the order's increment id, and the checkout
 * fragment waits for its result. A refusal or an error shows a message. Every path disables the
 * checkout binding.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import app.observer.ResponseObserver
import app.utils.ToastUtils
import com.lanlalia.lanlalia.network.PaymentResponse
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.WebPaymentActivity

class PaymentResponseObserver2(
    private val fragment: CheckoutController,
    context: Context
) : ResponseObserver<PaymentResponse>(context, true) {
    override fun onNext(valuPayTabsPaymentResponse: PaymentResponse) {
        super.onNext(valuPayTabsPaymentResponse)
        // The server message is shown before success is checked, so every reply shows it at least
        // once.
        ToastUtils.show(fragment.fragment.requireContext(), valuPayTabsPaymentResponse.message)
        if (valuPayTabsPaymentResponse.success) {
            (fragment.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
            val intent = Intent(
                fragment.fragment.context,
                WebPaymentActivity::class.java
            )
            intent.putExtra("startPaymentUrl", valuPayTabsPaymentResponse.payment_url)
            intent.putExtra("incrementId", fragment.saveOrderResponse.incrementId)
            // Launched from the fragment with request code 1009, so the result comes back to that
            // fragment's onActivityResult under that code.
            fragment.fragment.startActivityForResult(intent, 1009)
        } else {
            ToastUtils.show(fragment.fragment.requireContext(), valuPayTabsPaymentResponse.message)
            (fragment.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (fragment.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
        val message = e.message
        // A Throwable without a message produces no toast.
        if (message != null)
            ToastUtils.show(fragment.fragment.requireContext(), message)
    }
}
