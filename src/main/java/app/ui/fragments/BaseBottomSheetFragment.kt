package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.helpers.UiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import okhttp3.Dispatcher

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Once the dialog is shown, the sheet is sized from UiUtils.screenHeight. The listener is
     * attached only when a dialog exists, so an embedded fragment skips this.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        if (dialog != null) {
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                // design_bottom_sheet is the container view of BottomSheetDialog. The !! throws if
                // the layout lacks it.
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.setPeekHeight(UiUtils.screenHeight)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity's requests stay: a sheet's choice (sort, filter) starts the request that must outlive the sheet.
        // This Dispatcher is a fresh instance, so cancelAll reaches only calls queued on it.
        Dispatcher().cancelAll()
        UiUtils.clearWindowFlags(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
