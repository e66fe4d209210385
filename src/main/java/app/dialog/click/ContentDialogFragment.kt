/*
 * Inflates the layout named in the arguments, remembers the newest view so state can be saved from
 * it or put back into it, and shows the first build in a plain Dialog. buildView does not place
 * the view in any dialog; onCreateDialog does that for the first build, and the caller places any
 * rebuild.
 */
package app.dialog.click

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import app.base.BaseDialogFragment

/**
 * A dialog whose content view can be built again (DialogClickListener kind 0 rebuilds it and puts
 * back the saved state). The content is the layout named by the argument "layoutId"; viewState
 * holds the state of the views saved when the dialog was last built.
 */
open class ContentDialogFragment : BaseDialogFragment() {

    var viewState: SparseArray<Parcelable>? = null

    private var contentView: View? = null

    /** Inflates the content layout; when [keepState] is true the current views' state is saved first. */
    open fun buildView(keepState: Boolean): View {
        if (keepState) {
            val state = SparseArray<Parcelable>()
            // With no earlier view, an empty state still replaces viewState.
            contentView?.saveHierarchyState(state)
            viewState = state
        }
        // Throws when the fragment has no arguments; a missing "layoutId" reads as 0, which is no
        // layout resource.
        val view = LayoutInflater.from(requireContext()).inflate(requireArguments().getInt("layoutId"), null, false)
        contentView = view
        return view
    }

    fun applyViewState(state: SparseArray<Parcelable>) {
        contentView?.restoreHierarchyState(state)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(buildView(false))
        return dialog
    }

    fun close() {
        dismiss()
    }
}
