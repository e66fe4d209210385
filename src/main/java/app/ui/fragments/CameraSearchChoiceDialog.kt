/*
 * Shows a dialog whose content comes from a data-binding layout, with the binding's data set to a
 * CameraSearchChoiceListener built around this dialog. The layout's binding expressions therefore
 * reach that listener, and the dialog window's own background is made transparent.
 */
package app.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.databinding.SimpleItemBinding

import com.twobegypt.android.R

import user.CameraSearchChoiceListener

import app.base.BaseDialogFragment

class CameraSearchChoiceDialog : BaseDialogFragment() {

    lateinit var mContentViewBinding: SimpleItemBinding
    private val cachedViews = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Passing false for attachToParent leaves adding the returned root to the fragment.
        mContentViewBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_camera_search_choice_dialog,container,false)
        // If the dialog or its window is null at this point, the call is skipped.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mContentViewBinding.data= CameraSearchChoiceListener(this)
        return mContentViewBinding.root
    }


    override fun onDestroyView() {

        super.onDestroyView()
        cachedViews.clear()
    }



}
