/*
 * Validates a new password and its confirmation on the reset screen. When both pass, it sends them
 * to the reset endpoint together with the reset token and user id from the launching intent. Each
 * field gets its own error, shake and focus, and both checks always run, so both fields can show
 * errors at once. Success shows a toast and restarts at the splash screen. A refusal, unless it is
 * for a missing customer, or a transport error opens a dialog whose buttons call back into this
 * presenter through PasswordChangeClickListener.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.checkout.PasswordChange
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.observer.ApiClient
import app.observer.ResponseObserver
import app.callbacks.PasswordChangeClickListener as DialogClickListener
import app.models.ApiResponse
import com.lanlalia.lanlalia.activities.SetNewPasswordActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import java.util.regex.Pattern
import io.reactivex.android.schedulers.AndroidSchedulers

class NewPasswordPresenter(val activity: SetNewPasswordActivity) {

    /**
     * Holds the last request that passed both checks; it is assigned just before the network call.
     */
    var newPasswordRequest: PasswordChange? = null
    /**
     * Both extras are read once, at construction. They are later unwrapped with !!, so launching
     * the activity without "id" or "token" makes a valid submit throw NullPointerException.
     */
    private val userId: String? = activity.intent.getStringExtra("id")
    private val resetToken: String? = activity.intent.getStringExtra("token")

    fun submitNewPassword(userNewPassword: PasswordChange) {

        // The checks run in this order: blank, under eight characters, then contains a digit. For
        // example, "" is required, "abc1" is too short, "abcdefgh" fails the digit rule, and
        // "abcdefg1" passes.
        val  isValidPassword = if(userNewPassword.newPassword.isBlank()) {
             activity.binding.newPassword.error= activity.getString(R.string.password) + " " + activity.getString(
                R.string.is_required
            )
            UiUtils.shakeView(activity, activity.binding.newPassword)
            activity.binding.newPassword.requestFocus()
            false
        }
        else if(userNewPassword.newPassword.length <8){
            activity.binding.newPassword.error = activity.getString(R.string.invalid_pass_length)
            UiUtils.shakeView(activity, activity.binding.newPassword)
            activity.binding.newPassword.requestFocus()
            false
        }
        else if (Pattern.matches(".*[0-9].*",userNewPassword.newPassword)) {
            activity.binding.newPassword.isErrorEnabled =false
            activity.binding.newPassword.error = null
            true
        }
        else {
            activity.binding.newPassword.error = activity.getString(R.string.invalid_special_character_length)
            UiUtils.shakeView(activity, activity.binding.newPassword)
            activity.binding.newPassword.requestFocus()
            false
        }
        // This runs even when the first field failed, so its requestFocus comes last and the
        // confirmation field ends up focused whenever it also fails.
        val isValidConfirmPassword = if( userNewPassword.confirmNewPassword.isBlank()){
            activity.binding.confirmNewPassword.error = activity.getString(R.string.confirm_password) + " " +
                    activity.getString(R.string.is_required)
            UiUtils.shakeView(activity, activity.binding.confirmNewPassword)
            activity.binding.confirmNewPassword.requestFocus()
            false
        } else if (userNewPassword.confirmNewPassword.length < 8){
            activity.binding.confirmNewPassword.error = activity.getString(R.string.invalid_pass_length)
            UiUtils.shakeView(activity, activity.binding.confirmNewPassword)
            activity.binding.confirmNewPassword.requestFocus()
            false
        } else if(
            (userNewPassword.newPassword.isEmpty() ||
            userNewPassword.confirmNewPassword.isEmpty() ||
                    userNewPassword.newPassword == userNewPassword.confirmNewPassword)) {
            activity.binding.confirmNewPassword.isErrorEnabled =false
            activity.binding.confirmNewPassword.error = null
            true
        }
        else {
            // The equality test above is exact and case-sensitive, so "Abcdefg1" against
            // "abcdefg1" ends here with the mismatch message.
            activity.binding.confirmNewPassword.error = activity.getString(R.string.password_match_issue)
            UiUtils.shakeView(activity, activity.binding.confirmNewPassword)
            activity.binding.confirmNewPassword.requestFocus()
            false
        }

        if (isValidPassword && isValidConfirmPassword) {
            newPasswordRequest = userNewPassword
            val sharedPreferences = activity.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
            // The store code falls back to "1" when no storeId was saved, and this non-null
            // default keeps the !! from throwing.
            val storeCode = sharedPreferences.getString("storeId", "1")!!
            val apiService = ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java)
            // The request runs on the io scheduler and its callbacks arrive on the main thread, so
            // the views below can be touched directly.
            apiService.resetPassword(storeCode, resetToken!!, userId!!, userNewPassword.newPassword, userNewPassword.confirmNewPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(object : ResponseObserver<ApiResponse>(activity, true) {
                    override fun onNext(t: ApiResponse) {
                        super.onNext(t)
                        if (t.success) {
                            Toast.makeText(activity, t.message, Toast.LENGTH_LONG).show()
                            returnToSplash()
                        } else {
                            activity.binding.isLoading =false
                            // A refusal flagged customerNotExist only clears the loading flag and
                            // shows no dialog.
                            if (t.otherError != "customerNotExist") {
                                // Listener codes passed in: 2 for this dialog's single button, and
                                // 0 and 1 below for the error dialog's try-again and close
                                // buttons.
                                DialogHelper.show(
                                    activity,
                                    activity.getString(R.string.error),
                                    t.message,
                                    false,
                                    activity.getString(R.string.ok),
                                    DialogClickListener(
                                        this@NewPasswordPresenter,
                                        2
                                    ), "", null
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        activity.binding.isLoading =false
                        DialogHelper.show(
                            activity,
                            activity.getString(R.string.oops),
                            ErrorMessages.getErrorMessage(activity, e),
                            false,
                            activity.getString(R.string.try_again),
                            DialogClickListener(
                                this@NewPasswordPresenter,
                                0
                            ),
                            activity.getString(R.string.close),
                            DialogClickListener(
                                this@NewPasswordPresenter,
                                1
                            )
                        )
                    }
                })

        }
    }

    /**
     * NEW_TASK with CLEAR_TASK replaces the whole task, so back navigation cannot return to the
     * reset screen.
     */
    fun returnToSplash() {
        val intent = Intent(activity, SplashScreenActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        activity.startActivity(intent)
        activity.finish()
    }
}
