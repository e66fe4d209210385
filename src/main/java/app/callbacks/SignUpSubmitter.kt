/*
 * Validates the sign-up form and, once the agree checkbox is ticked, requests an OTP for it. When
 * the server reports success, it opens the OTP alert on the fragment. The binding's agreed flag is
 * set to true before the request and back to false on both the response and the error path. An
 * error shows a dialog: its try-again button gets a DialogClickListener built with this submitter
 * and the same form model, and its dismiss button uses the retry listener.
 */
package app.callbacks

import app.checkout.SignUpFormModel
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.observer.ApiConfig
import app.observer.ResponseObserver
import app.account.OtpResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.fragments.DialogClickListener
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.SignUpBottomSheetFragment
import com.twobegypt.android.R

class SignUpSubmitter(val fragment: SignUpBottomSheetFragment) {

    fun submitSignUp(signUpFormModel: SignUpFormModel) {
        // An invalid form returns without any request or message from this method.
        if (signUpFormModel.isFormValidated(fragment)) {
            if (fragment.mContentViewBinding.agreeCheckBox.isChecked) {
                // The keyboard is hidden through the first-name field's layout before the request
                // starts.
                UiUtils.hideKeyboard(fragment.mContentViewBinding.firstNameLayout)
                fragment.mContentViewBinding.setAgreed(true)
                ApiConfig
                    .otpRepository
                    .sendOtp(fragment.requireContext(), signUpFormModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : ResponseObserver<OtpResponse>(fragment.requireContext(), true) {
                        override fun onNext(sendOTPResponse: OtpResponse) {
                            super.onNext(sendOTPResponse)
                            fragment.mContentViewBinding.setAgreed(false)

                            // The server message is toasted whether or not success is reported;
                            // only success moves on to the OTP alert.
                            ToastUtils.show(
                                    fragment.requireContext(),
                                    sendOTPResponse.message
                            )
                            if (sendOTPResponse.success) {
                                fragment.openOtpAlert(signUpFormModel)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            fragment.mContentViewBinding.setAgreed(false)
                            DialogHelper.builder.show(
                                fragment.requireContext() as BaseActivity,
                                fragment.getString(R.string.error),
                                ErrorMessages.getErrorMessage(fragment.requireContext(), e),
                                false,
                                fragment.getString(R.string.try_again),
                                DialogClickListener(this@SignUpSubmitter,signUpFormModel),
                                fragment.getString(R.string.dismiss),
                                DialogButtonListener.retryListener
                            )
                        }
                    })
            }else{
                // A valid form with the checkbox unticked only shows the need_read_permission
                // toast.
                ToastUtils.show(
                        fragment.requireContext(),
                        fragment.getString(R.string.need_read_permission)
                )
            }
        }
    }
}
