package app.ui.fragments

import android.os.Bundle
import app.checkout.LabelValue
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shell of the item options sheet (fragment_product_options_bottom_sheet), the product page's
 * (issue 6): only the factory that the order items row calls, so that it compiles.
 */
class OptionsDialogFragment : BottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(itemOption: ArrayList<LabelValue>): OptionsDialogFragment {
            val fragment = OptionsDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("itemOption", itemOption)
            fragment.arguments = bundle
            return fragment
        }
    }
}
