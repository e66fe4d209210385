/*
 * Shows a single image in a cancelable dialog with a transparent background and no title bar.
 * onCreateView inflates the binding and adjusts the dialog window. onActivityCreated runs later
 * and loads the URL from the "imageUrl" argument into the binding's image through ImageLoadHelper.
 * viewCache is emptied when the view is destroyed.
 */
package app.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.databinding.BaseImageBinding
import app.helpers.ImageLoadHelper
import com.twobegypt.android.R
import app.base.BaseDialogFragment

class FullImageDialog : BaseDialogFragment() {

    private lateinit var mContentViewBinding: BaseImageBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This depends on onCreateView having already set mContentViewBinding, and arguments!!
        // throws when the fragment has no arguments.
        ImageLoadHelper.loadImage(mContentViewBinding.image, arguments!!.getString("imageUrl"), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_image_dialog, container, false)
        // Any failure during window setup is caught and printed so the inflated view is still
        // returned. Examples are a missing dialog or window, or requestFeature being called after
        // content was added.
        try {
            isCancelable = true

            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    var viewCache: MutableMap<Int, View?> = mutableMapOf()

}
