/*
 * Builds and shows an AlertDialog in one call. show and showAlertDialog pass straight through to
 * showDialog, and show adds null defaults for the negative button. builder and dialogBuilder
 * return the companion itself, so calls made through them reach the same methods.
 */
package app.helpers

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Shows the app's alert dialogs: a title, a message, a positive and an optional negative button.
 */
class DialogHelper {
    companion object {
        /**
         * Returns this companion, so DialogHelper.builder.showDialog(...) is the same call as
         * DialogHelper.showDialog(...).
         */
        val builder get() = this
        val dialogBuilder get() = this

        /**
         * Must run on the main thread with a live activity, because show() attaches the dialog's
         * window to that activity.
         */
        @JvmStatic
        fun showDialog(
            activity: Activity,
            title: String,
            message: String?,
            setCancelable: Boolean,
            positiveButtonText: String,
            onPositiveButtonClickListener: DialogInterface.OnClickListener?,
            negativeButtonText: String?,
            onNegativeButtonClickListener: DialogInterface.OnClickListener?
        ) {
            // A null message leaves the body empty. A null positive listener still shows the
            // button, and tapping it just dismisses the dialog.
            val alertDialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(setCancelable)
                .setPositiveButton(positiveButtonText, onPositiveButtonClickListener)
            // A null or empty negative text means a dialog with the positive button only.
            if (!negativeButtonText.isNullOrEmpty()) {
                alertDialog.setNegativeButton(negativeButtonText, onNegativeButtonClickListener)
            }
            // With setCancelable false, back presses and outside taps do not close the dialog,
            // which leaves only the buttons.
            alertDialog.show()
        }

        @JvmStatic
        fun show(
            activity: Activity, title: String, message: String?, setCancelable: Boolean, positiveButtonText: String,
            onPositiveButtonClickListener: DialogInterface.OnClickListener?, negativeButtonText: String? = null,
            onNegativeButtonClickListener: DialogInterface.OnClickListener? = null
        ) = showDialog(activity, title, message, setCancelable, positiveButtonText, onPositiveButtonClickListener,
            negativeButtonText, onNegativeButtonClickListener)

        @JvmStatic
        fun showAlertDialog(
            activity: Activity, title: String, message: String?, setCancelable: Boolean, positiveButtonText: String,
            onPositiveButtonClickListener: DialogInterface.OnClickListener?, negativeButtonText: String?,
            onNegativeButtonClickListener: DialogInterface.OnClickListener?
        ) = showDialog(activity, title, message, setCancelable, positiveButtonText, onPositiveButtonClickListener,
            negativeButtonText, onNegativeButtonClickListener)
    }
}
