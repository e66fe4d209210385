/*
 * Observer for the phone-verification OTP request that drives VerifyPhoneNumberActivity through
 * the holder: each outcome resets the binding's selected flag, and only a successful answer moves
 * on to OTPVerificationActivity.
 */
package app.callbacks

import android.content.Intent
import app.account.OtpResponse
import app.observer.ResponseObserver
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.OTPVerificationActivity
import com.lanlalia.lanlalia.activities.VerifyPhoneNumberActivity

/**
 * Handles the answer to the verify button's sendOTP: hides the progress bar, then opens the code
 * entry screen once the code is sent, or shows the server's message.
 */
class VerifyPhoneSubscriber(
    private val holder: VerifyPhoneNumberHolder,
    activity: VerifyPhoneNumberActivity
) : ResponseObserver<OtpResponse>(activity, true) {

    override fun onNext(t: OtpResponse) {
        super.onNext(t)
        holder.activity.binding.setSelectedFlag(false)
        if (t.success) {
            holder.activity.startActivity(Intent(holder.activity, OTPVerificationActivity::class.java))
            // Finishing removes the phone screen from the back stack, so going back from the code
            // screen does not return here.
            holder.activity.finish()
        } else {
            ToastUtils.show(holder.activity, t.message)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // On error only the flag is reset; no screen change happens.
        holder.activity.binding.setSelectedFlag(false)
    }
}
