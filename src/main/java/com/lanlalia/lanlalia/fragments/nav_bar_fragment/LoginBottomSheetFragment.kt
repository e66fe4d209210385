/*
 * Shows a bottom-sheet login form that also offers fingerprint sign-in, using a username and
 * password kept in the "fingerprintPreference" store, and social sign-in through
 * LanlaLiaSocialLoginHelper. onCreateView inflates the binding, and onViewCreated adds the social
 * buttons. onActivityCreated binds a fresh LoginFormModel and LoginSubmitter, then runs
 * setupFingerPrintLogin, which onResume repeats. For fingerprints, generateKey makes an AES key in
 * AndroidKeyStore, cipherInit binds a cipher to it, and FingerprintAuthCallback fills and submits
 * the form on a match. Social results arrive in socialLoginResponse and are sent to sign-up, and
 * SignUpSubscriber answers through updateSharedPref or onErrorResponse.
 */
package com.lanlalia.lanlalia.fragments.nav_bar_fragment

import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.LoginBindingBase as FormLayoutBinding
import app.ui.fragments.BaseBottomSheetFragment
import app.checkout.SignUpFormModel
import app.checkout.SignUpResponse
import app.checkout.LoginFormModel

import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.lanlalia.lanlalia.twobesociallogin.LanlaLiaSocialLoginHelper
import com.twobegypt.android.R

import app.observer.ApiConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callbacks.LoginSubmitter
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import androidx.core.content.ContextCompat

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

import org.json.JSONObject

class LoginBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Replaced by every startAuthentication call and cancelled in onStop, so only the latest scan
     * request is ever stopped.
     */
    private var mCancellationSignal: CancellationSignal? = null
    /**
     * Bound to the keystore key by cipherInit and wrapped in the CryptoObject that the scan is
     * started with.
     */
    private var mCipher: Cipher? = null
    /**
     * Alias that generateKey writes and cipherInit reads; both must use the same name.
     */
    private val KEY_NAME = "key"
    /**
     * Set in generateKey and dereferenced in cipherInit, so generateKey must run first.
     */
    private var mKeyStore: KeyStore? = null
    /**
     * Inflated in onCreateView; every other member and SignUpSubscriber read it, so none may run
     * before that.
     */
    lateinit var mContentViewBinding: FormLayoutBinding
    /**
     * Helper class and instance used for the reflective calls; they stay null if
     * checkForSocialLogin never ran or failed, and then the forward in onActivityResult throws and
     * is caught.
     */
    var mSocialLoginClass: Class<*>? = null
    var mSocialLoginClassInstance: Any? = null
    /**
     * Kept across responses: socialLoginResponse overwrites its fields, but pictureURL and
     * password keep earlier values when a later response lacks them.
     */
    private var mSocialLoginData = SignUpFormModel()

    
    /**
     * Receives the outcome of a scan started by startAuthentication; appContext is used for its
     * toasts.
     */
    inner class FingerprintAuthCallback(@JvmField val appContext: Context): FingerprintManager.AuthenticationCallback() {
        // Errors, including the cancel triggered from onStop, change nothing on screen.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        }

        // On a match, copies the saved username and password into the bound form model and submits
        // it through the LoginSubmitter set in setupFormData; a missing key yields an empty
        // string.
        override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
            Toast.makeText(appContext, appContext.getString(R.string.auth_succeeded), Toast.LENGTH_SHORT).show()
            val loginForm: LoginFormModel = mContentViewBinding.user!!
            val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences("fingerprintPreference", Context.MODE_PRIVATE)
            loginForm.username = sharedPreferences.getString("fingerUsername","")!!
            val loginForm2: LoginFormModel = mContentViewBinding.user!!
            val sharedPreferences2: SharedPreferences = requireContext().getSharedPreferences("fingerprintPreference", Context.MODE_PRIVATE)

            loginForm2.password = sharedPreferences2.getString("fingerPassword", "")!!
            mContentViewBinding.profile!!.submitLogin(mContentViewBinding.user!!)
        }

        // A non-matching finger only shakes the icon, and the same scan keeps listening.
        override fun onAuthenticationFailed() {
            UiUtils.shakeView(requireContext(), mContentViewBinding.fingerPrintIv)
        }

        // Shows the localized help prefix followed by the system's hint text.
        override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
            Toast.makeText(appContext, this@LoginBottomSheetFragment.requireContext().getString(R.string.authentication_help) + helpString, Toast.LENGTH_LONG).show()
        }

        // The new signal is stored before the permission check, so onStop can cancel it even when
        // no scan starts.
        fun startAuthentication(manager: FingerprintManager, cryptoObject: FingerprintManager.CryptoObject) {
            mCancellationSignal = CancellationSignal()
            // Any result other than 0 (PERMISSION_GRANTED) returns without scanning.
            if (ContextCompat.checkSelfPermission(appContext, "android.permission.USE_FINGERPRINT") != 0)
                return
            // Flags 0 and a null handler; this callback object receives the result.
            manager.authenticate(cryptoObject, mCancellationSignal, 0, this, null)
        }
    }

    /**
     * Invokes addFragmentSocialLoginButtons(Fragment, int) with this fragment and
     * R.id.social_login_container, and only after that succeeds are the footer and button bar
     * shown; any failure leaves them as they were.
     */
    private fun checkForSocialLogin() {
        try {
            // The social login module is loaded and called through reflection
            mSocialLoginClass = LanlaLiaSocialLoginHelper::class.java
            mSocialLoginClassInstance = LanlaLiaSocialLoginHelper::class.java.newInstance()

            mSocialLoginClass!!.getDeclaredMethod("addFragmentSocialLoginButtons", Fragment::class.java, Int::class.javaPrimitiveType)
                    .invoke(mSocialLoginClassInstance, this@LoginBottomSheetFragment, R.id.social_login_container)

            mContentViewBinding.footer.visibility = View.VISIBLE
            mContentViewBinding.buttonBar.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when the cipher has been put in encrypt mode (1 is Cipher.ENCRYPT_MODE) with
     * the key stored under KEY_NAME, and false on InvalidKeyException, which includes a key the
     * system has invalidated. Other keystore errors are rethrown as RuntimeException and end in
     * the catch in setupFingerPrintLogin.
     */
    private fun cipherInit(): Boolean {
        try {
            mCipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }

        try {
            // AndroidKeyStore is loaded with a null parameter because it takes no input stream.
            mKeyStore!!.load(null)
            mCipher!!.init(1, mKeyStore!!.getKey(KEY_NAME, null) as SecretKey)
            return true
        } catch (e: InvalidKeyException) {
            return false
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to init Cipher", e)
        }

    }

    /**
     * Creates a new AES key under KEY_NAME on each call, replacing any earlier one. The key
     * requires user authentication and uses CBC with PKCS7 padding, matching the transformation in
     * cipherInit. A failure to get the keystore is only printed, while KeyGenerator lookup
     * failures are rethrown.
     */
    private fun generateKey() {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val keyGenerator: KeyGenerator
        try {
            keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        }

        try {
            mKeyStore!!.load(null)
            // The spec is built only on M and above; the only caller runs inside an M-or-later
            // branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyGenerator.init(
                        KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes("CBC")
                                .setUserAuthenticationRequired(true)
                                .setEncryptionPaddings("PKCS7Padding")
                                .build())
            }
            keyGenerator.generateKey()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the loading flag and sends the current mSocialLoginData. The request runs on the io
     * scheduler and its result reaches SignUpSubscriber on the main thread, which clears the flag.
     */
    private fun callSignUpApi() {
        mContentViewBinding.loading = true
        ApiConfig.signUp(requireContext(), mSocialLoginData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SignUpSubscriber(this, requireContext()))
    }

    /**
     * Resolves the host context to a BaseActivity for DialogHelper; a host that is none of these
     * types fails the final cast. The dialog shows the message from ErrorMessages. Try again
     * dismisses it and resends the same mSocialLoginData, and dismiss only closes it.
     */
    internal fun onErrorResponse(t: Throwable) {
        var activity: BaseActivity? = null
        activity = if (requireContext() is MainActivity) {
            requireContext() as MainActivity
        } else if (requireContext() is CatalogActivity) {
            requireContext() as CatalogActivity
        } else if (requireContext() is ProductDetailsActivity) {
            requireContext() as ProductDetailsActivity
        } else {
            requireContext() as BaseActivity
        }

        DialogHelper.show(activity,
                getString(R.string.error),
                ErrorMessages.getErrorMessage(requireContext(), t),
                false,
                getString(R.string.try_again),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    callSignUpApi()
                },
                getString(R.string.dismiss),
                { dialogInterface, _ -> dialogInterface.dismiss() })
    }

    /**
     * Acts only when isFingerPrintEnable is true and both the saved username and password are
     * non-blank. On M and above it checks, in order, a secure lock screen, the fingerprint
     * permission and enrolled fingerprints. The first failure hides the icon and shows its reason
     * in the label. When all pass, it makes a new key, inits the cipher and starts a scan. Below M
     * nothing changes.
     */
    private fun setupFingerPrintLogin() {
        val loginForm: LoginFormModel = mContentViewBinding.user!!

        if (loginForm.isFingerPrintEnable(this)) {
            val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences("fingerprintPreference", Context.MODE_PRIVATE)
            var fingerUserName: String = sharedPreferences.getString("fingerUsername", "")!!
            if (!fingerUserName.isBlank()) {
                val sharedPreferences2: SharedPreferences = requireContext().getSharedPreferences("fingerprintPreference", Context.MODE_PRIVATE)
                var fingerPassword: String = sharedPreferences2.getString("fingerPassword", "")!!

                if(!fingerPassword.isBlank()){
                    val keyguardManager: KeyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        val fingerprintManager: FingerprintManager = requireContext().getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
                        if (!keyguardManager.isKeyguardSecure) {
                            mContentViewBinding.fingerPrintIv.visibility = View.GONE
                            mContentViewBinding.label.visibility = View.VISIBLE
                            mContentViewBinding.label.text  = getString(R.string.screen_lock_not_enabled)
                            return
                        }

                        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.USE_FINGERPRINT") != 0) {
                            mContentViewBinding.fingerPrintIv.visibility = View.GONE
                            mContentViewBinding.label.visibility = View.VISIBLE
                            mContentViewBinding.label.text = getString(R.string.fingerprint_authentication_permission_not_enabled)
                            return
                        }

                        if (!fingerprintManager.hasEnrolledFingerprints()) {
                            mContentViewBinding.fingerPrintIv.visibility = View.GONE
                            mContentViewBinding.label.visibility = View.VISIBLE
                            mContentViewBinding.label.text  = getString(R.string.register_at_least_one_fingerprint_in_settings)
                            return
                        }

                        // All checks passed: the icon replaces any reason label left from an
                        // earlier run.
                        mContentViewBinding.label.visibility = View.GONE
                        mContentViewBinding.fingerPrintIv.visibility = View.VISIBLE
                        // Must come before cipherInit, which loads the keystore that generateKey
                        // assigns.
                        generateKey()
                        try {
                            // When this returns false, no scan starts but the icon stays visible.
                            if (cipherInit()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    val cryptoObject = FingerprintManager.CryptoObject(mCipher!!)
                                    FingerprintAuthCallback(requireContext()).startAuthentication(fingerprintManager, cryptoObject)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    /**
     * Binds an empty form and the submitter. setupFingerPrintLogin and the fingerprint callback
     * dereference both, so this must run first.
     */
    private fun setupFormData() {
        val loginForm = LoginFormModel()
        loginForm.username = ""
        loginForm.password = ""
        mContentViewBinding.user = loginForm
        mContentViewBinding.profile = LoginSubmitter(this)
    }

    /**
     * Social buttons are added only when the Play Services check passes.
     */
    private fun startInitialization() {
        if (UiUtils.checkPlayServices(requireActivity(), false)) {
            checkForSocialLogin()
        }
    }

    /**
     * Saves the session from a successful sign-up. It resets quoteId to 0, stores isVerfied as a
     * string, and apply() writes in the background.
     */
    internal fun updateSharedPref(signUpResponseModel: SignUpResponse) {
        val preferences = requireContext().getSharedPreferences(
                "customerPreference", Context.MODE_PRIVATE)
                .edit()
        preferences.putBoolean("loggedIn", true)
        preferences.putInt("quoteId", 0)
        preferences.putInt("cartCount", signUpResponseModel.cartCount)
        preferences.putString("customerToken", signUpResponseModel.customerToken)
        preferences.putString("customerName", signUpResponseModel.customerName)
        preferences.putString("customerEmail", signUpResponseModel.customerEmail)
        preferences.putString("customerImageUrl", signUpResponseModel.profileImage)
        preferences.putString("customerImageDominantColor", signUpResponseModel.profileDominantColor)
        preferences.putString("customerBannerUrl", signUpResponseModel.bannerImage)
        preferences.putString("customerBannerDominantColor", signUpResponseModel.bannerDominantColor)
        preferences.putString("mobile_number", signUpResponseModel.mobileNumber)
        preferences.putString("is_verify", signUpResponseModel.isVerfied.toString())
        preferences.apply()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: setupFingerPrintLogin reads the user model that setupFormData binds.
        setupFormData()
        setupFingerPrintLogin()
    }

    /**
     * Moves focus to the error text, then forwards the result to the social helper; any failure,
     * such as a null helper, is printed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            mContentViewBinding.errorText.requestFocus()
            mSocialLoginClass!!.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
                    .invoke(mSocialLoginClassInstance, requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_bottom_sheet,container,false)
        return mContentViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Repeats the fingerprint setup on each resume because onStop cancels the scan; each repeat
     * also makes a new key.
     */
    override fun onResume() {
        super.onResume()
        setupFingerPrintLogin()
    }

    override fun onStop() {
        super.onStop()
        // Null when no scan was ever requested.
        if (mCancellationSignal != null) {
            mCancellationSignal!!.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startInitialization()
    }

    /**
     * Ignores a null response. firstName, lastName and email are required: if one is missing,
     * getString throws, the exception is printed and nothing is sent. social is set to 1 before
     * the fields are read.
     */
    fun socialLoginResponse(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                mSocialLoginData.social = 1
                mSocialLoginData.firstName = jsonObject.getString("firstName")
                mSocialLoginData.lastName = jsonObject.getString("lastName")
                mSocialLoginData.emailAddr = jsonObject.getString("email")

                if (jsonObject.has("pictureURL")) {
                    mSocialLoginData.pictureURL = jsonObject.getString("pictureURL")
                }

                if (jsonObject.has("password")) {
                    mSocialLoginData.password = jsonObject.getString("password")
                }

                callSignUpApi()

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        /** Try-again button of the sign-up error dialog: closes it and sends the social sign-up again. */
        fun onRetryClicked(fragment: LoginBottomSheetFragment, dialog: DialogInterface, button: Int) {
            dialog.dismiss()
            fragment.callSignUpApi()
        }

        /** Button of an information dialog the sheet showed (DialogDismissListener2): closes it. */
        @JvmStatic
        fun onLoginDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
