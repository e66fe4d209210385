/*
 * Marks the dialog cancelable as soon as it is built, so the back key cancels it and its cancel
 * listener runs.
 */
package app.clicks

import android.app.Dialog
import android.content.Context

/**
 * A dialog that its close button cancels (ClickDispatcher kind 0) instead of dismissing, so its
 * cancel listener runs.
 */
open class CancelableDialog(context: Context) : Dialog(context) {

    init {
        setCancelable(true)
    }
}
