/*
 * Dialog listener that dismisses the dialog, then shows an EmailFragment for kind 1 or calls
 * ReorderAction.reorder for any other kind.
 */
package app.callbacks

import android.content.DialogInterface
import app.ui.fragments.EmailFragment

/** Buttons of the reorder dialogs: kind 1 opens the cart sheet, 0 and 2 order again. */
class ReorderActionListener(private val action: ReorderAction, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // The which argument is ignored, so every button of the dialog acts alike.
        dialogInterface.dismiss()
        if (kind == 1) {
            EmailFragment().show(action.fragment.parentFragmentManager, EmailFragment::class.java.simpleName)
        } else {
            action.reorder()
        }
    }
}
