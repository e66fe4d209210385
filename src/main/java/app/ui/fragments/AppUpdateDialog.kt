/*
 * Shows a dialog telling the user a new version is available, with an OK button handled by a
 * DialogClickListener given this fragment and a Cancel button using
 * DialogDismissListener2.placeholderCancel. The dialog is built only while the fragment is
 * attached to an activity. When the view is destroyed, viewCache is emptied.
 */
package app.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.click.DialogClickListener
import app.listeners2.DialogDismissListener2
import com.twobegypt.android.R
import app.base.BaseDialogFragment

class AppUpdateDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: AlertDialog? = null
        val activity = activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(R.string.new_version_available)
            builder.setPositiveButton(R.string.ok,
                DialogClickListener(this))
            builder.setNegativeButton(R.string.cancel, DialogDismissListener2.placeholderCancel)
            dialog = builder.create()
        }
        // dialog stays null only when activity was null, so a detached fragment fails here rather
        // than returning no dialog.
        if (dialog == null) {
            throw IllegalStateException("Activity cannot be null")
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    var viewCache: MutableMap<Int, View?> = mutableMapOf()
}
