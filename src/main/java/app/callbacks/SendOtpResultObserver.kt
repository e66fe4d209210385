/*
 * Handles an OTP reply for the fragment held by an OtpDialogHelper. Every reply, successful or
 * not, clears loading and makes the send button clickable, enabled and focusable again. The
 * server's message is shown only while the fragment is visible, so requireContext is never called
 * on a hidden fragment. Errors clear loading but leave the button unchanged.
 */
package app.callbacks

import android.content.Context
import android.widget.Toast
import app.account.OtpResponse
import app.observer.ResponseObserver
import app.utils.ToastUtils.showToast

class SendOtpResultObserver : ResponseObserver<OtpResponse> {
    val holder: OtpDialogHelper

    constructor(holder: OtpDialogHelper, context: Context) : super(context, true) {
        this.holder = holder
    }

    override fun onNext(sendOTPResponse: OtpResponse) {
        super.onNext(sendOTPResponse)
        holder.mFragmentContext.contentViewBinding.setLoading(false)
        holder.mFragmentContext.contentViewBinding.sendOtpButton.isClickable = true
        holder.mFragmentContext.contentViewBinding.sendOtpButton.isEnabled = true
        holder.mFragmentContext.contentViewBinding.sendOtpButton.isFocusable = true

        if (holder.mFragmentContext.isVisible) {
            showToast(
                holder.mFragmentContext.requireContext(),
                sendOTPResponse.message,
                Toast.LENGTH_LONG
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        holder.mFragmentContext.contentViewBinding.setLoading(false)
    }
}
