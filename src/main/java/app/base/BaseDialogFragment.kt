/*
 * Gives every dialog fragment the same teardown: onDestroy clears the host activity's disposables
 * and resets its window flags.
 */
package app.base

import androidx.fragment.app.DialogFragment
import app.helpers.UiUtils
import com.lanlalia.lanlalia.activities.BaseActivity

/**
 * Base of the app's dialog fragments. When it goes away, the host activity's pending requests are
 * dropped and touches (blocked while a request runs) are enabled again.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onDestroy() {
        super.onDestroy()
        (context as BaseActivity).mCompositeDisposable.clear()
        UiUtils.clearWindowFlags(requireContext())
    }
}
