/*
 * Inflates a data-bound layout for a dialog the user cannot dismiss. The layout is given
 * loadingFlag off, a ContactEmail built from the "email" argument as its model, and a DialogHolder
 * wrapping this fragment as its handler. The same binding is exposed through getBinding and
 * contentViewBinding.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.callbacks.DialogHolder
import app.checkout.ContactEmail
import app.databinding.SearchBinding as ForgotPasswordBindingBase
import com.twobegypt.android.R
import app.base.BaseDialogFragment

class ForgotPasswordDialog : BaseDialogFragment() {

    lateinit var mContentViewBinding: ForgotPasswordBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password_dialog, container, false)
        // With isCancelable false, back presses and outside touches do not close the dialog, so
        // only code can dismiss it.
        isCancelable = false
        mContentViewBinding.loadingFlag = false
        // requireArguments throws if no arguments were set, and !! throws if "email" is absent or
        // null, so callers must always supply it.
        mContentViewBinding.searchModel = ContactEmail(requireArguments().getString("email")!!)
        mContentViewBinding.searchHandler = DialogHolder(this)
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    /** The dialog's binding, under the names its click handler and observer use. */
    fun getBinding() = mContentViewBinding
    /**
     * Like getBinding, this reads the lateinit binding, so calling it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val contentViewBinding get() = mContentViewBinding
}
