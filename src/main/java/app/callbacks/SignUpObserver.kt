/*
 * Handles the sign-up reply inside the OTP dialog. onNext clears loading and toasts any non-empty
 * server message. On success it records analytics, resets the cached address, saves the new
 * session in customerPreference and closes the dialog. On an unsuccessful reply it shows the
 * message inline and turns the pin line red. onError shows a retry dialog whose text ErrorMessages
 * derives from the throwable.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import app.checkout.SignUpResponse
import app.helpers.AnalyticsHolder
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.observer.ResponseObserver
import app.model.OtpInputModel
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage
import app.checkout.AddressData
import app.utils.ToastUtils

class SignUpObserver(private val presenter: OtpDialogHelper, private val otpView: OtpInputModel, context: Context)
    : ResponseObserver<SignUpResponse>(context, true) {

    override fun onNext(signUpResponseModel: SignUpResponse) {
        super.onNext(signUpResponseModel)
        presenter.fragment.binding.setLoading(false)
        val context = presenter.fragment.requireContext()
        val message = signUpResponseModel.message
        if (message.isNotEmpty()) {
            // This cast requires the fragment's context to be a BaseActivity. Any toast still held
            // in the activity's mToast is cancelled before the new one is shown.
            val activity = context as BaseActivity
            activity.mToast?.cancel()
            ToastUtils.showToast(context, message, Toast.LENGTH_LONG, activity)
        }
        if (signUpResponseModel.success) {
            // Sign-up is also reported to Firebase as sign_up with name and email, and to the
            // activity's logger further down.
            WebEngage.get().analytics().track("User Signed Up")

            val customerName = signUpResponseModel.customerName
            val customerEmail = signUpResponseModel.customerEmail
            val bundle = Bundle()
            bundle.putString("customer_name", customerName)
            bundle.putString("customer_email", customerEmail)
            AnalyticsHolder.sFirebaseAnalytics.logEvent("sign_up", bundle)

            // Stores a default-constructed AddressData as JSON, replacing whatever address was
            // cached under this key before.
            presenter.fragment.requireContext().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                    .putString("customerCachedNewAddress", Gson().toJson(AddressData())).apply()
            val mobile = presenter.viewModel.mobile
            // All session keys go into one editor and are written with one apply(). quoteId is
            // reset to 0, the view model's mobile is saved under both mobile and mobile_number,
            // and is_verify holds the toString() text of isVerfied.
            presenter.fragment.requireContext().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit().apply {
                putBoolean("loggedIn", true)
                putInt("quoteId", 0)
                putInt("cartCount", signUpResponseModel.cartCount)
                putString("customerToken", signUpResponseModel.customerToken)
                putString("customerName", signUpResponseModel.customerName)
                putString("customerEmail", signUpResponseModel.customerEmail)
                putString("customerImageUrl", signUpResponseModel.profileImage)
                putString("mobile", mobile)
                putString("mobile_number", mobile)
                putString("is_verify", signUpResponseModel.isVerfied.toString())

                putString("customerImageDominantColor", signUpResponseModel.profileDominantColor)
                putString("customerBannerUrl", signUpResponseModel.bannerImage)
                putString("customerBannerDominantColor", signUpResponseModel.bannerDominantColor)
                apply()
            }

            (presenter.fragment.requireActivity() as BaseActivity).logger.logEvent("Create Account - Android")

            // dialog may be null, in which case only presenter.dismiss() runs.
            presenter.fragment.dialog?.hide()
            presenter.dismiss()
        } else {
            // An unsuccessful reply can show its message twice: in the toast above when non-empty,
            // and here in errorText.
            presenter.fragment.binding.errorText.text = signUpResponseModel.message
            presenter.fragment.binding.errorText.visibility = View.VISIBLE
            presenter.fragment.binding.errorView.visibility = View.VISIBLE
            presenter.fragment.binding.pinView.setLineColor(presenter.fragment.requireContext().resources.getColor(R.color.red))
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.fragment.binding.setLoading(false)
        otpView.otp
        // Both buttons use DISMISS_16, so try-again and dismiss are handled by the same listener.
        DialogHelper.showDialog(
                (presenter.fragment.requireContext() as BaseActivity),
                presenter.fragment.getString(R.string.error),
                ErrorMessages.getErrorMessage(presenter.fragment.requireContext(), e),
                false,
                presenter.fragment.getString(R.string.try_again),
                DialogDismissListener.DISMISS_16,
                presenter.fragment.getString(R.string.dismiss),
                DialogDismissListener.DISMISS_16)
    }
}
