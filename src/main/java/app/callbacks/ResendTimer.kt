/*
 * Counts down 30 seconds in one-second ticks and shows the remaining seconds. When it finishes, it
 * hides the counter and re-enables and recolours the resend button.
 */
package app.callbacks

import android.os.CountDownTimer
import android.view.View

import com.twobegypt.android.R

class ResendTimer(private val presenter: OtpDialogHelper) : CountDownTimer(30000L, 1000) {
    override fun onFinish() {
        presenter.fragment.binding.timerText.visibility = View.INVISIBLE
        presenter.fragment.binding.resendButton.apply {
            isClickable = true
            isEnabled = true
            isFocusable = true
            try {
                setTextColor(presenter.fragment.resources.getColor(R.color.light_blue))
            } catch (e: Exception) {
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction: 29400 ms shows 29s.
        presenter.fragment.binding.timerText.text = (millisUntilFinished / 1000).toString() + "s"
    }
}
