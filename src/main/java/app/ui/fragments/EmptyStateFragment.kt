/*
 * Built through newInstance, which stores the four values in the argument bundle. onViewCreated
 * reads them back under the same keys and binds them. The arguments are required, so a fragment
 * made with the plain constructor throws in requireArguments.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.LottieButtonBinding
import com.twobegypt.android.R

/**
 * Shown in place of an empty list: a Lottie animation, a title, a subtitle and a "continue
 * shopping" button. The arguments name the animation file (in assets), the texts and whether the
 * button is hidden.
 */
class EmptyStateFragment : Fragment() {

    lateinit var mContentViewBinding: LottieButtonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // The drawableId argument is a file name in assets, handed as text to the Lottie view's
        // setAnimation, not a resource id.
        mContentViewBinding.animation.setAnimation(arguments.getString("emptyFragmentDrawableId"))
        mContentViewBinding.setTitle(arguments.getString("emptyFragmentTitleId"))
        mContentViewBinding.setSubtitle(arguments.getString("emptyFragmentSubtitleId"))
        // The hide flag goes to setVisible unchanged; the layout's binding expression decides what
        // true shows.
        mContentViewBinding.setVisible(arguments.getBoolean("hideContinueShoppingBtn"))
    }

    companion object {
        @JvmStatic
        fun newInstance(drawableId: String, title: String, subtitle: String, hideContinueShoppingBtn: Boolean): EmptyStateFragment {
            val fragment = EmptyStateFragment()
            val bundle = Bundle()
            bundle.putString("emptyFragmentDrawableId", drawableId)
            bundle.putString("emptyFragmentTitleId", title)
            bundle.putString("emptyFragmentSubtitleId", subtitle)
            bundle.putBoolean("hideContinueShoppingBtn", hideContinueShoppingBtn)
            fragment.arguments = bundle
            return fragment
        }
    }
}
