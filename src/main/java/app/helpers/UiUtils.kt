/*
 * Stateless UI and device helpers that act on a caller's Context, View or Activity. The only state
 * is the screen metrics, read from system resources when the object first loads. Several helpers
 * cast the Context to an activity type or need a live window. clearWindowFlags swallows the
 * resulting exception, hideKeyboard prints it, and checkPlayServices throws on a null activity.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Spinner
import android.widget.TextView
import app.utils.ToastUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object UiUtils {
    /**
     * Read once at object initialisation, in pixels, so these values do not follow later rotation
     * or display changes.
     */
    @JvmField val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    @JvmField val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    @JvmField val screenDensity = Resources.getSystem().displayMetrics.density

    val helpers: UiUtils get() = this

    /**
     * Clears FLAG_NOT_TOUCHABLE so the window takes touches again. A context that is not a
     * BaseActivity is ignored silently.
     */
    fun clearWindowFlags(context: Context) {
        try {
            (context as BaseActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } catch (exception: Exception) {
        }
    }

    fun showKeyboard(view: View) {
        view.requestFocus()

        // The configuration reports KEYBOARD_NOKEYS when there is no hardware keyboard. The soft
        // keyboard is requested only then, but focus is taken in every case.
        val isPhysicalKeyboard = view.context.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS

        if (!isPhysicalKeyboard) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    fun hideKeyboard(view: View) {
        try {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A view that is not attached to a window has no token, so nothing is hidden.
            if (view.windowToken != null) {
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun shakeView(context: Context, viewToShake: View) {
        try {
            val shake = AnimationUtils.loadAnimation(context, R.anim.shake_error)
            viewToShake.startAnimation(shake)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Returns true only when Play Services is available (status 0). Otherwise it returns false,
     * first showing the resolution dialog with request code 1000 if the error is user-resolvable
     * and triggerDialog is true.
     */
    fun checkPlayServices(activity: Activity?, triggerDialog: Boolean): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(activity!!, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (status != 0) {
            if (googleApiAvailability.isUserResolvableError(status) && triggerDialog) {
                val dialog = googleApiAvailability.getErrorDialog(activity, status, 1000)
                dialog!!.show()
            }
            return false
        }

        return true
    }

    fun clearCustomerAndRestart(context: Context) {
        val prefs = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)

        val editor = prefs.edit()
        // Removes every customerPreference entry. apply writes to disk asynchronously, before
        // MainActivity restarts as the root of a fresh task with the old back stack cleared.
        editor.clear()
        editor.apply()

        val refresh = Intent(context, MainActivity::class.java)
        refresh.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(refresh)
    }

    /**
     * Lowercase hex MD5 of the string encoded with UTF-8. Returns an empty string if MD5 is
     * unavailable.
     */
    fun md5Hex(stringToConvert: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(stringToConvert.toByteArray(Charsets.UTF_8))
            val messageDigestMD5 = messageDigest.digest()
            val stringBuffer = StringBuilder()

            for (bytes in messageDigestMD5) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff" rather
                // than "ffffffff". The padding loop turns 0x0a into "0a", so 16 digest bytes
                // always give 32 characters.
                var hex = Integer.toHexString(0xFF and bytes.toInt())

                while (hex.length < 2)
                    hex = "0" + hex

                stringBuffer.append(hex)
            }

            return stringBuffer.toString()
        } catch (exception: NoSuchAlgorithmException) {
            exception.printStackTrace()
        }

        return ""
    }

    fun showToast(context: Context, message: String) = ToastUtils.showToast(context, message)

    fun showSpinnerError(spinner: Spinner, error: String) {
        val selectedView = spinner.selectedView

        // Feedback appears only when the selected item view is a TextView: its text turns red and
        // is replaced by the error, and the dropdown opens. Any other view gets no feedback.
        if (selectedView is TextView) {

            spinner.requestFocus()

            selectedView.setTextColor(Color.RED)//just to highlight that this is an error
            selectedView.text = error
            spinner.performClick()
        }
    }

    /** Draws the customer to a form field that has an error: the field takes the focus. */
    @JvmStatic
    fun highlightError(context: Context, layout: com.google.android.material.textfield.TextInputLayout) {
        layout.requestFocus()
    }
}
