/*
 * Callbacks for closing, and for attaching a view with a follow-up action.
 */
package app.youtube.listeners

import android.view.View

interface ViewEventListener {
    fun onClose()
    fun attachView(view: View, afterAttach: () -> Unit)
}
