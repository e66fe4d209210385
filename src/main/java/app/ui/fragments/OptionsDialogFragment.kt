/*
 * Builds a two-column table from the option list passed in the arguments. newInstance stores the
 * LabelValue list in the Bundle under ARG_OPTIONS, and onCreateView reads it back, adds one
 * TableRow per entry to the binding's table and returns the root. Each row holds two text cells
 * made by cell: the label, then the values joined.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.checkout.LabelValue
import app.databinding.OptionTableBinding
import com.twobegypt.android.R

/**
 * The options sheet that cart and wish-list rows open: one table row per chosen option of the item,
 * its label and its values.
 */
class OptionsDialogFragment : BaseBottomSheetFragment() {

    lateinit var mContentViewBinding: OptionTableBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_options_bottom_sheet, container, false)
        // A missing list gives an empty table rather than a failure.
        val options = requireArguments().getParcelableArrayList<LabelValue>(ARG_OPTIONS) ?: arrayListOf()
        for (option in options) {
            val row = TableRow(requireContext())
            row.addView(cell(option.label))
            // The values are a list, so ["M", "L"] shows as "M, L" and an empty list shows an
            // empty cell.
            row.addView(cell(option.value.joinToString(", ")))
            mContentViewBinding.table.addView(row)
        }
        return mContentViewBinding.root
    }

    private fun cell(text: String): AppCompatTextView {
        val view = AppCompatTextView(requireContext())
        view.text = text
        // setPadding takes pixels, so the 8 is not scaled by screen density.
        view.setPadding(8, 8, 8, 8)
        return view
    }

    companion object {
        private const val ARG_OPTIONS = "itemOption"

        @JvmStatic
        fun newInstance(itemOption: ArrayList<LabelValue>): OptionsDialogFragment {
            val fragment = OptionsDialogFragment()
            val arguments = Bundle()
            arguments.putParcelableArrayList(ARG_OPTIONS, itemOption)
            fragment.arguments = arguments
            return fragment
        }
    }
}
