/*
 * Carries the OTP dialog fragment with its sign-up form, account information and cart id. It shows
 * a non-cancelable confirmation card built from otp_dialog_card, whose whole root forwards clicks
 * to ActionClickListener with this helper and the new dialog.
 */
package app.callbacks

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.adapter.ActionClickListener
import app.checkout.AccountInfoResponseModel
import app.checkout.SignUpFormModel
import app.dashboard.OtpDialogFragment
import app.databinding.ButtonBinding
import com.twobegypt.android.R

/**
 * Handles OTP dialog creation / callback wiring.
 */
class OtpDialogHelper(
    val mFragmentContext: OtpDialogFragment,
    val signInModel: SignUpFormModel?,
    val accountInfoResponse: AccountInfoResponseModel?,
    val cartId: Int?
) {
    // The dialog, its flag (1 sign-up, else account information) and its form, under the names the
    // binding and the observers use.
    @JvmField val fragment = mFragmentContext
    @JvmField val requestCode = cartId
    @JvmField val signUpForm = signInModel
    /**
     * Throws NullPointerException when no sign-up form was given, so read it only on the sign-up
     * path.
     */
    val viewModel get() = signInModel!!
    @JvmField val customerInfo = accountInfoResponse

    /** The code was accepted: the confirmation card replaces the dialog. */
    fun dismiss() = showOtpDialog(this)

    companion object {
        @JvmStatic
        fun showOtpDialog(helper: OtpDialogHelper) {
            val dialog = Dialog(helper.mFragmentContext.requireContext())
            // The card is inflated without a parent, and the cast throws if the layout's binding
            // is not ButtonBinding.
            val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(helper.mFragmentContext.requireContext()),
                R.layout.otp_dialog_card, null, false
            ) as ButtonBinding
            dialog.setContentView(dataBinding.getRoot())
            // Back presses and outside touches cannot close the card, so closing is left to code
            // that holds the dialog, such as the click listener.
            dialog.setCancelable(false)

            // The window may be null, hence the safe calls. The transparent background drops the
            // default frame, and WRAP_CONTENT sizes the dialog to the card.
            val window = dialog.getWindow()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.CENTER_HORIZONTAL)
            window?.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            dataBinding.mboundView0.setOnClickListener(
                ActionClickListener(helper, dialog)
            )

            dialog.show()
        }
    }
}
