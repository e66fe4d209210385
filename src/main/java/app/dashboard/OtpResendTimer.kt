/*
 * Counts down 30 seconds in one-second ticks on the OTP dialog, showing the whole seconds left, so
 * 29500 ms remaining shows "29s". When it ends and the dialog is still visible, it hides the
 * countdown and enables the resend title in light blue.
 */
package app.dashboard

import android.os.CountDownTimer
import android.view.View
import com.twobegypt.android.R

class OtpResendTimer(pinEntryDialog: OtpDialogFragment) :
    CountDownTimer(30000, 1000) {
    private val fragment = pinEntryDialog
    override fun onTick(millisUntilFinished: Long) {
        fragment.mContentViewBinding.descriptionView.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        if (fragment.isVisible) {
            fragment.mContentViewBinding.descriptionView.visibility = View.INVISIBLE
            fragment.mContentViewBinding.titleView.isFocusable = true
            fragment.mContentViewBinding.titleView.isEnabled = true
            fragment.mContentViewBinding.titleView.isClickable = true
            fragment.mContentViewBinding.titleView.setTextColor(fragment.resources.getColor(R.color.light_blue))
        }
    }
}
