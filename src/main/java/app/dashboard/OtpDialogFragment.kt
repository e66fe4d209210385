/*
 * Shows the OTP pin-entry dialog for either an account-info flow or a sign-up flow, chosen by the
 * "flag" argument. onCreateView binds an input model and starts a 30-second resend timer with the
 * resend title disabled, and the timer enables it again when it finishes. onViewCreated reads the
 * argument model, binds an OtpDialogHelper for it and shows the last three digits of its mobile
 * number.
 */
package app.dashboard

import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.callbacks.OtpDialogHelper
import app.checkout.AccountInfoResponseModel
import app.checkout.SignUpFormModel
import app.databinding.PinEntryBinding
import com.twobegypt.android.R
import app.base.BaseDialogFragment
import app.model.OtpInputModel

class OtpDialogFragment : BaseDialogFragment() {
    lateinit var mContentViewBinding: PinEntryBinding
    /**
     * Null when the fragment has no arguments and 0 when the bundle lacks "flag"; both select the
     * account-info branch.
     */
    private var flagValue : Int? = 0
    /** The binding under the names the click handler, timers and observers use. */
    val binding get() = mContentViewBinding
    val contentViewBinding get() = mContentViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflated: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp_dialog, container, false)
        mContentViewBinding = inflated as PinEntryBinding
        // The model is built from whatever the pin view holds at inflation time.
        val otpInputModel = OtpInputModel(mContentViewBinding.pinView.text.toString())
        mContentViewBinding.callback = otpInputModel
        // Resend stays inactive until OtpResendTimer's onFinish turns these three properties back
        // on.
        mContentViewBinding.titleView.isFocusable = false
        mContentViewBinding.titleView.isEnabled = false
        mContentViewBinding.titleView.isClickable = false
        OtpResendTimer(this).start()
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle: Bundle? = arguments
        flagValue = bundle?.getInt("flag")

        // Any flag other than 1, including a missing one, expects an AccountInfoResponseModel
        // under "model"; the cast throws if that argument is absent or of another type.
        if (flagValue != 1){
            val model: AccountInfoResponseModel = bundle?.getSerializable("model") as AccountInfoResponseModel
            var dialogHelper = OtpDialogHelper(this, null, model,flagValue)
            mContentViewBinding.item = dialogHelper
            val mobileNumber=model.mobile!!
            // The number needs at least three characters; "01012345678" gives "678", which is
            // appended to the protect-your-account text.
            var mobileNumberSubstring = mobileNumber.substring(mobileNumber.length - 3)
            mContentViewBinding.resendView.text = resources.getString(R.string.txt_protect_your_account)+mobileNumberSubstring
        }

        else{
            val model: SignUpFormModel = bundle?.getSerializable("model") as SignUpFormModel
            var dialogHelper = OtpDialogHelper(this, model,null,flagValue)
            mContentViewBinding.item = dialogHelper
            var mobileNumberSubstring = model.mobile.substring(model.mobile.length - 3)
            mContentViewBinding.resendView.text = resources.getString(R.string.txt_protect_your_account)+mobileNumberSubstring
        }

        // Transparent background for the dialog window
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
