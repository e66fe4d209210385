package app.ui.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that shows an information message. The empty-state layout's button closes an
 * open one (found by this class's simple name as its fragment tag) before finishing the activity.
 */
open class InfoDialog : BottomSheetDialogFragment()
