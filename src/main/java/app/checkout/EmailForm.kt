/*
 * Observable holder of the wish-list sharing entries whose validator splits the comma-separated
 * e-mails and reports the first problem by toast.
 */
package app.checkout

import android.content.Context
import android.util.Patterns
import androidx.databinding.BaseObservable
import app.helpers.UiUtils
import com.twobegypt.android.R

/**
 * The wish-list sharing form (WishListSharingActivity): the e-mail addresses, separated by commas,
 * and the message sent with the list.
 */
class EmailForm : BaseObservable() {
    var emails: String = ""

    var message: String = ""

    /** At least one e-mail address, and each a valid one; the first fault is told to the customer. */
    fun isFormValidated(context: Context): Boolean {
        val addresses = emails.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val error = when {
            addresses.isEmpty() -> context.getString(R.string.email) + " " + context.getString(R.string.is_required)
            addresses.any { !Patterns.EMAIL_ADDRESS.matcher(it).matches() } -> context.getString(R.string.invalid_email)
            else -> return true
        }
        UiUtils.showToast(context, error)
        return false
    }
}
