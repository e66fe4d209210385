/*
 * Shows a data-bound bottom sheet for a product comment. onCreateView inflates the layout and
 * stores the binding, then onActivityCreated fills it from the fragment arguments, so the binding
 * must exist before arguments are applied.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.TextInputBinding
import user.CameraSearchChoiceListener
import androidx.databinding.DataBindingUtil

import com.twobegypt.android.R

@Suppress("DEPRECATION")
class CommentBottomSheet : BaseBottomSheetFragment() {
    lateinit var mContentViewBinding: TextInputBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // arguments!! throws if the sheet has no arguments bundle. A missing
        // "selectedItemPosition" key yields 0, the same as the field's initial value.
        selectedPosition = arguments!!.getInt("selectedItemPosition")

        mContentViewBinding.text = arguments!!.getString("productComment")
        // The model gets this fragment, so listeners in the layout can reach the sheet and its
        // selectedPosition.
        mContentViewBinding.model = CameraSearchChoiceListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_comment_bottom_sheet, container, false)

        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
   var selectedPosition = 0
}
