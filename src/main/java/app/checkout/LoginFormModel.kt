/*
 * Observable holder of the login entries with a field validator that toasts the first problem and
 * a check for usable fingerprint hardware.
 */
package app.checkout

import android.content.Context
import android.util.Patterns
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import app.helpers.UiUtils
import com.twobegypt.android.R

/**
 * The login form: username is an e-mail address or a phone number (the submitter moves a phone
 * number into mobile before sending).
 */
class LoginFormModel : BaseObservable() {
    var username: String = ""
    var password: String = ""
    var mobile: String = ""

    /**
     * Checks the fields and tells the customer about the first one that is wrong.
     */
    fun isFormValidated(fragment: Fragment): Boolean {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        val context = fragment.requireContext()
        val error = when {
            username.isBlank() -> context.getString(R.string.email) + " " + context.getString(R.string.is_required)
            !Patterns.EMAIL_ADDRESS.matcher(username.trim()).matches() && !Patterns.PHONE.matcher(username.trim()).matches() ->
                context.getString(R.string.enter_a_valid) + " " + context.getString(R.string.email)
            password.isBlank() -> context.getString(R.string.password) + " " + context.getString(R.string.is_required)
            else -> return true
        }
        UiUtils.showToast(context, error)
        return false
    }

    /**
     * Fingerprint login is offered when the device has a reader with at least one enrolled finger.
     */
    fun isFingerPrintEnable(fragment: Fragment): Boolean {
        val context: Context = fragment.requireContext()
        val manager = FingerprintManagerCompat.from(context)
        // Both must hold: a reader with no enrolled finger gives false.
        return manager.isHardwareDetected && manager.hasEnrolledFingerprints()
    }
}
