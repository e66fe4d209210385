/*
 * Ends the loading state on the OTP verification screen once the verify request answers or fails,
 * and toasts the server message only when the response reports failure.
 */
package app.callbacks

import app.observer.ResponseObserver
import app.account.OtpResponse
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.OTPVerificationActivity

class OtpVerifyCallback(
    private val otpHolder: OtpActivityHolder,
    activity: OTPVerificationActivity
) : ResponseObserver<OtpResponse>(activity, true) {

    override fun onNext(t: OtpResponse) {
        super.onNext(t)
        otpHolder.activity.binding.setLoading(false)
        if (!t.success) {
            ToastUtils.show(otpHolder.activity, t.message)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        otpHolder.activity.binding.setLoading(false)
    }
}
