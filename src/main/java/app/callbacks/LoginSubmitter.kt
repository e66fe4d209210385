/*
 * Submits the login bottom sheet's form and applies the server's reply. submitLogin validates the
 * form, shows loading, and routes the entered value into username or mobile. It then calls the
 * login endpoint with device details, and LoginResponseObserver handles the result on the main
 * thread. On success it stores the profile in "customerPreference", resets the cached new address
 * and optionally saves fingerprint credentials. It then dismisses the sheet and restarts at the
 * splash screen when hosted by MainActivity. On failure or error it restores the username, then
 * shows the server message or a retry dialog.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import app.checkout.AddressData
import app.checkout.CustomerProfile
import app.checkout.LoginFormModel
import app.dialog.click.ApiServiceFactory
import app.helpers.AnalyticsHolder
import app.helpers.DeviceUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.listeners2.DialogDismissListener
import app.observer.ResponseObserver
import app.ui.fragments.DialogClickListener
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage

class LoginSubmitter(loginCallback: LoginBottomSheetFragment) {

    @JvmField
    val fragment = loginCallback

    fun submitLogin(loginFormModel: LoginFormModel) {

        // The container takes focus before validation runs.
        fragment.mContentViewBinding.container.requestFocus()

        // When validation fails nothing else happens, so loading is never turned on.
        if (!loginFormModel.isFormValidated(fragment)) {
            return
        }

        UiUtils.hideKeyboard(fragment.mContentViewBinding.inputLayout)

        fragment.mContentViewBinding.setLoading(true)

        // A username that matches a phone pattern is sent as mobile with an empty username;
        // otherwise mobile is empty. The model is changed in place; a failure or an error puts
        // the username back before a retry.
        if (Patterns.PHONE.matcher(loginFormModel.username).matches()) {
            // For example, "01012345678" matches, giving mobile "01012345678" and username "".
            // Input such as "shopper1" does not match, so it keeps username "shopper1" and mobile
            // "".
            loginFormModel.mobile = loginFormModel.username
            loginFormModel.username = ""
        } else {
            loginFormModel.mobile = ""
        }

        val context = fragment.requireContext()

        // Arguments are device id, app version, OS version, screen width, screen density,
        // username, mobile, password, device model and the literal platform "android", in that
        // order.
        ApiServiceFactory.create(ApiDetails::class.java).login(DeviceUtils.getDeviceId(context), DeviceUtils.getAppVersion(context), DeviceUtils.getOsVersion(context), UiUtils.screenWidth, UiUtils.screenDensity,
                loginFormModel.username, loginFormModel.mobile, loginFormModel.password, DeviceUtils.getDeviceModel(context), "android")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(LoginResponseObserver(loginFormModel, fragment.requireContext()))
    }

    /**
     * As an inner class it reaches the outer fragment and can hand the outer LoginSubmitter to the
     * retry listener.
     */
    inner class LoginResponseObserver(val loginFormModel: LoginFormModel, context: Context) : ResponseObserver<CustomerProfile>(context, true) {
        override fun onNext(loginResponseModel: CustomerProfile) {
            super.onNext(loginResponseModel)

            fragment.mContentViewBinding.setLoading(false)

            if (loginResponseModel.success) {
                WebEngage.get().analytics().track("User Logged In")
                val loginBundle = Bundle()
                // For a phone login this logs an empty username, because submitLogin cleared it.
                loginBundle.putString("customer_username", loginFormModel.username)
                AnalyticsHolder.sFirebaseAnalytics.logEvent("login", loginBundle)
                val toastContext = fragment.requireContext()
                val loggedInMessage = fragment.getString(R.string.logged_in)
                if (loggedInMessage.isNotEmpty()) {
                    // The host context must be a BaseActivity for this cast. The previous toast is
                    // cancelled so only one from this slot is visible.
                    val activity = toastContext as BaseActivity
                    activity.mToast?.cancel()
                    activity.mToast = Toast.makeText(toastContext, loggedInMessage, Toast.LENGTH_LONG)
                    activity.mToast!!.show()
                }
                fragment.requireContext().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit().apply {
                    putBoolean("loggedIn", true)
                    // A successful login sets loggedIn, resets quoteId to 0 and takes the cart
                    // count from the reply.
                    putInt("quoteId", 0)
                    putInt("cartCount", loginResponseModel.cartCount)
                    putString("customerToken", loginResponseModel.customerToken)
                    putString("customerName", loginResponseModel.customerName)
                    putString("customerEmail", loginResponseModel.customerEmail)
                    putString("customerImageUrl", loginResponseModel.profileImage)
                    putString("customerImageDominantColor", loginResponseModel.profileDominantColor)
                    putString("customerBannerUrl", loginResponseModel.bannerImage)
                    putString("customerBannerDominantColor", loginResponseModel.bannerDominantColor)
                    if (loginResponseModel.isVerify != null) {
                        // is_verify is written and applied through a separate editor, while the
                        // fields above are applied together below.
                        fragment.requireContext().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                                .putString("is_verify", loginResponseModel.isVerify.toString()).apply()
                    }
                    if(loginResponseModel.mobileNumber!=null) {
                        putString("mobile_number",loginResponseModel.mobileNumber)
                    }
                    apply()
                }
                fragment.requireContext().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit().also {
                    // Any cached new address is replaced by the JSON of an empty AddressData.
                    it.putString("customerCachedNewAddress", Gson().toJson(AddressData())).apply()
                }
                // On a device with an enrolled fingerprint, the credentials that logged in are kept
                // for the sheet's fingerprint login (LoginBottomSheetFragment reads them).
                if (loginFormModel.isFingerPrintEnable(fragment)) {
                    // For a phone login the username is "" here, so the mobile number is stored as
                    // the fingerprint username.
                    fragment.requireContext().getSharedPreferences("fingerprintPreference", Context.MODE_PRIVATE).edit()
                            .putString("fingerUsername", loginFormModel.username.ifEmpty { loginFormModel.mobile })
                            .putString("fingerPassword", loginFormModel.password).apply()
                }
                fragment.dismiss()
                // Only a MainActivity host is restarted. CLEAR_TOP with CLEAR_TASK starts the
                // splash screen in a fresh task, and the current activity is finished.
                if (fragment.requireActivity() is MainActivity) {
                    val intent = Intent(fragment.requireContext(), SplashScreenActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    fragment.requireContext().startActivity(intent)
                    (fragment.requireContext() as BaseActivity).finish()
                }
            } else {
                // This undoes the split made in submitLogin, so the form shows the phone number
                // again and a retry repeats the phone match.
                if (loginFormModel.username.isEmpty()) {
                    loginFormModel.username = loginFormModel.mobile
                }
                val toastContext = fragment.requireContext()
                val message = loginResponseModel.message
                if (message.isNotEmpty()) {
                    val activity = toastContext as BaseActivity
                    activity.mToast?.cancel()
                    activity.mToast = Toast.makeText(toastContext, message, Toast.LENGTH_LONG)
                    activity.mToast!!.show()
                }
            }

        }

        override fun onError(e: Throwable) {
            super.onError(e)
            fragment.mContentViewBinding.setLoading(false)
            if (loginFormModel.username.isEmpty()) {
                loginFormModel.username = loginFormModel.mobile
            }
            // fragment.context must be a BaseActivity. The try-again listener gets this submitter
            // and the restored model.
            DialogHelper.show(fragment.context as BaseActivity, fragment.getString(R.string.error), ErrorMessages.getErrorMessage(fragment.requireContext(), e),
                    false, fragment.getString(R.string.try_again), DialogClickListener(this@LoginSubmitter, loginFormModel), fragment.getString(R.string.dismiss),
                    DialogDismissListener.DISMISS_15)
        }

    }


}
