/*
 * Validates the account-info form, requests an OTP, and handles the reply on the main thread.
 * submitAccountInfo returns early when validation fails. Otherwise it marks the activity as
 * submitting and subscribes an anonymous ResponseObserver. Only a reply with success true and the
 * exact message "otp sent successfully" opens OtpDialogFragment with the model. Any other reply
 * copies the customer fields it carries into the "customerPreference" store. An error shows a
 * retry dialog whose listener receives this submitter and the same model.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.checkout.AccountInfoResponseModel
import app.dashboard.OtpDialogFragment
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener2
import app.account.OtpResponse
import app.observer.ApiConfig
import app.observer.ResponseObserver
import app.ui.fragments.DialogClickListener
import com.lanlalia.lanlalia.activities.AccountInfoActivity
import com.twobegypt.android.R

class AccountInfoSubmitter(accountInfoCallback: AccountInfoActivity) {

    /**
     * The activity serves as the Context and also supplies the binding, the shared toast slot and
     * the fragment manager used below.
     */
    val mContext = accountInfoCallback

    fun submitAccountInfo(accountInfoResponseModel: AccountInfoResponseModel) {
        if (!accountInfoResponseModel.isFormValidated(mContext)) {
            return
        }

        mContext.mContentViewBinding.setIsSubmitting(true)

        // Results are observed on the main thread and work runs on the io scheduler; the loading
        // flag is cleared in both onNext and onError.
        ApiConfig.sendOtp(mContext, accountInfoResponseModel)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(object : ResponseObserver<OtpResponse>(mContext, true) {

                    override fun onNext(t: OtpResponse) {
                        super.onNext(t)

                        mContext.mContentViewBinding.setIsSubmitting(false)

                        // An empty message shows no toast. Otherwise the activity's previous toast
                        // is cancelled first, so at most one toast from this slot is visible.
                        if (t.message.isNotEmpty()) {
                            mContext.mToast?.cancel()
                            mContext.mToast = Toast.makeText(mContext, t.message, Toast.LENGTH_LONG)
                            mContext.mToast!!.show()
                        }

                        // Both conditions must hold to reach the dialog. For example, success true
                        // with message "OTP sent" still takes this branch and returns without
                        // opening it.
                        if (!t.success || t.message != "otp sent successfully") {
                            val customerPreferences = mContext.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                            val editor = customerPreferences.edit()

                            // Blank name or email values are skipped so they never overwrite
                            // stored values with blanks.
                            if (!t.customerName.isBlank()) {
                                editor.putString("customerName", t.customerName)
                            }
                            if (!t.customerEmail.isBlank()) {
                                editor.putString("customerEmail", t.customerEmail)
                            }
                            // is_verify goes through its own editor and is applied at once, stored
                            // as the text of its toString.
                            if (t.isVerify != null) {
                                mContext.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                                        .putString("is_verify", t.isVerify.toString()).apply()
                            }
                            if (t.mobileNumber != null) {
                                editor.putString("mobile_number", t.mobileNumber)
                            }
                            // apply() updates the in-memory preferences immediately and writes to
                            // disk in the background.
                            editor.apply()
                            return
                        }

                        val dialogFragment = OtpDialogFragment()
                        val args = Bundle().apply {
                            // The model travels through the fragment arguments, so
                            // AccountInfoResponseModel must be Serializable for putSerializable.
                            putInt("flag", 2)
                            putSerializable("model", accountInfoResponseModel)
                        }
                        dialogFragment.arguments = args
                        dialogFragment.show(mContext.supportFragmentManager, OtpDialogFragment::class.java.simpleName)

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mContext.mContentViewBinding.setIsSubmitting(false)
                        // The try-again listener is built with this submitter and the unchanged
                        // model.
                        DialogHelper.show(mContext, mContext.getString(R.string.error), ErrorMessages.getErrorMessage(mContext, e), false,
                                mContext.getString(R.string.try_again), DialogClickListener(this@AccountInfoSubmitter, accountInfoResponseModel), mContext.getString(R.string.dismiss), DialogDismissListener2.dismissEleventh)
                    }
                })

    }
}
