/*
 * Handles the reply to an OTP send request for the fragment held by an OtpDialogHelper. Loading is
 * cleared on every reply and every error. The toast and button changes happen only while the
 * fragment is visible, which guards the requireContext calls; those throw when the fragment is not
 * attached. On success the send button is made clickable, enabled and focusable again. Errors only
 * clear loading.
 */
package app.callbacks

import android.content.Context
import android.widget.Toast
import app.account.OtpResponse
import app.observer.ResponseObserver
import app.utils.ToastUtils.showToast

class SendOtpObserver : ResponseObserver<OtpResponse> {
    val holder: OtpDialogHelper

    constructor(holder: OtpDialogHelper, context: Context) : super(context, true) {
        this.holder = holder
    }

    override fun onNext(sendOTPResponse: OtpResponse) {
        super.onNext(sendOTPResponse)
        holder.mFragmentContext.contentViewBinding.setLoading(false)

        if (holder.mFragmentContext.isVisible) {
            showToast(holder.mFragmentContext.requireContext(), sendOTPResponse.message, Toast.LENGTH_LONG)

            if (sendOTPResponse.success) {
                holder.mFragmentContext.contentViewBinding.sendOtpButton.isClickable = true
                holder.mFragmentContext.contentViewBinding.sendOtpButton.isEnabled = true
                holder.mFragmentContext.contentViewBinding.sendOtpButton.isFocusable = true
                showToast(
                    holder.mFragmentContext.requireContext(),
                    sendOTPResponse.message,
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        holder.mFragmentContext.contentViewBinding.setLoading(false)
    }
}
