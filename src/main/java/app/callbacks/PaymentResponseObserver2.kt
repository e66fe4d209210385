package app.callbacks

import android.content.Context
import android.content.Intent
import app.observer.ResponseObserver
import cart2.PaymentResponse
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.WebPaymentActivity

/**
 * Starts the web payment page when the server returns a payment URL; context must belong to a
 * CheckoutActivity.
 */
class PaymentResponseObserver2(
    private val fragment: CheckoutFragment,
    context: Context
) : ResponseObserver<PaymentResponse>(context, true) {
    override fun onNext(valuPayTabsPaymentResponse: PaymentResponse) {
        super.onNext(valuPayTabsPaymentResponse)
        // The message is toasted here and again on failure, so a failed response shows it twice.
        fragment.mFragmentContext.requireContext().showShortToast(valuPayTabsPaymentResponse.message)
        if (valuPayTabsPaymentResponse.success) {
            (fragment.mFragmentContext.context as CheckoutActivity).binding.loading = false
            val intent = Intent(
                fragment.mFragmentContext.context,
                WebPaymentActivity::class.java
            )
            intent.putExtra("startPaymentUrl", valuPayTabsPaymentResponse.payment_url)
            intent.putExtra("incrementId", fragment.controller.incrementId)
            // Request code 1009 identifies this launch when the result comes back to the fragment.
            fragment.mFragmentContext.startActivityForResult(intent, 1009)
        } else {
            fragment.mFragmentContext.requireContext().showShortToast(valuPayTabsPaymentResponse.message)
            (fragment.mFragmentContext.context as CheckoutActivity).binding.loading = false
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (fragment.mFragmentContext.context as CheckoutActivity).binding.loading = false
        val message = e.message
        // Errors without a message clear loading but show nothing.
        if (message != null)
            fragment.mFragmentContext.requireContext().showShortToast(message)
    }
}
