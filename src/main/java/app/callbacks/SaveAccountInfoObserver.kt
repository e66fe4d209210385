/*
 * Handles the response to saving account details from the OTP dialog. It clears the fragment's
 * loading state and shows any non-empty message. On success it hides the fragment's dialog, shows
 * the confirmation card through OtpDialogHelper and stores the returned customer details in
 * customerPreference. Errors only clear loading.
 */
package app.callbacks

import android.content.Context
import android.widget.Toast
import app.checkout.CustomerInfo
import app.utils.ToastUtils
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity

class SaveAccountInfoObserver(
    val owner: OtpDialogHelper, context: Context
) : ResponseObserver<CustomerInfo>(context, true) {
    override fun onNext(saveAccountInfoResponseModel: CustomerInfo) {
        super.onNext(saveAccountInfoResponseModel)
        owner.mFragmentContext.binding.setLoading(false)

        val context: Context = owner.mFragmentContext.requireContext()

        val message = saveAccountInfoResponseModel.message
        if (message.length > 0) {
            // The cast requires the fragment's host to be a BaseActivity; otherwise it throws
            // ClassCastException.
            val activity = context as BaseActivity

            activity.mToast?.cancel()

            ToastUtils.show(context, message, Toast.LENGTH_LONG, activity)
        }

        if (saveAccountInfoResponseModel.success) {
            val dialog = owner.mFragmentContext.dialog
            if (dialog != null) dialog.hide()

            OtpDialogHelper.showOtpDialog(owner)

            val preferences = owner.mFragmentContext.requireContext()
                .getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            // Blank name or email values are skipped, so any previously stored values stay.
            if (!saveAccountInfoResponseModel.customerName.isBlank()) editor.putString(
                "customerName",
                saveAccountInfoResponseModel.customerName
            )
            if (!saveAccountInfoResponseModel.customerEmail.isBlank()) editor.putString(
                "customerEmail",
                saveAccountInfoResponseModel.customerEmail
            )
            val verify = saveAccountInfoResponseModel.isVerify
            if (verify != null) {
                // is_verify goes through its own editor and is written as text, so for example
                // true becomes "true".
                owner.mFragmentContext.requireContext().getSharedPreferences(
                    "customerPreference",
                    Context.MODE_PRIVATE
                ).edit()
                    .putString("is_verify", java.lang.String.valueOf(verify)).apply()
            }
            val mobileNumber = saveAccountInfoResponseModel.mobileNumber
            if (mobileNumber != null) editor.putString(
                "mobile_number",
                mobileNumber
            )
            // This single apply commits the name, email and mobile number puts; without it they
            // are discarded.
            editor.apply()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        val binding = owner.mFragmentContext.binding
        binding.setLoading(false)
    }
}
