/*
 * Handles the payment request's response during checkout. A successful response opens
 * WebPaymentActivity with the returned iframe URL and the saved order's increment id. A failed
 * response or a stream error sends the user back to the main activity. Each path calls
 * setEnabled(false) on the CheckoutActivity binding, so the fragment must be hosted by a
 * CheckoutActivity.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.PaymentResponse
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.WebPaymentActivity

class CheckoutPaymentCallback(
    private val fragmentHolder: CheckoutController,
    context: Context
) : ResponseObserver<PaymentResponse>(context, true) {

    override fun onNext(valuPaymentResponseData: PaymentResponse) {
        super.onNext(valuPaymentResponseData)

        ToastUtils.show(
                 fragmentHolder.fragment.requireContext(),
                valuPaymentResponseData.message
        )
        if (valuPaymentResponseData.success) {
            (fragmentHolder.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
            val intent = Intent(
                fragmentHolder.fragment.context,
                WebPaymentActivity::class.java
            )
            intent.putExtra("startPaymentUrl", valuPaymentResponseData.iframeSrc)
            intent.putExtra("incrementId", fragmentHolder.saveOrderResponse.incrementId)
            // The result comes back to the fragment under request code 1009.
            fragmentHolder.fragment.startActivityForResult(intent, 1009)
        } else {
            ToastUtils.show(
                    fragmentHolder.fragment.requireContext(),
                    valuPaymentResponseData.message
            )

            (fragmentHolder.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
            CheckoutController.goToMainActivity(
                fragmentHolder,
                fragmentHolder.fragment.requireActivity()
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (fragmentHolder.fragment.context as CheckoutActivity).checkoutBinding.setEnabled(false)
        // A throwable without a message shows no toast before the redirect.
        e.message?.let {
            ToastUtils.show(
                    fragmentHolder.fragment.requireContext(),
                    it
            )
        }
        CheckoutController.goToMainActivity(
            fragmentHolder,
            fragmentHolder.fragment.requireActivity()
        )
    }

}
