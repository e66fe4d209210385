/*
 * Shows the sign-up form in a bottom sheet: it loads the form definition, fills the binding and
 * spinners from it, and submits sign-ups coming from social login. onActivityCreated starts the
 * form request, and CreateFormObserver answers with onSuccessfulResponse or onErrorResponse; the
 * error path shows a retry dialog or falls back to the payload cached under mHashIdentifier.
 * setupFormData puts the model on the binding, builds the prefix, suffix and gender spinners,
 * installs the payment handler and attaches the keyboard listener once. A social-login helper is
 * driven by reflection and passes its JSON to socialLoginResponse, which sends the sign-up through
 * SignUpObserver. The binding's agreed flag is set to true before each request, and the observers
 * reset it.
 */
package com.lanlalia.lanlalia.fragments.nav_bar_fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.callbacks.SignUpSubmitter
import app.checkout.SignUpFormModel
import app.checkout.SignUpResponse
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.lanlalia.lanlalia.twobesociallogin.LanlaLiaSocialLoginHelper
import com.twobegypt.android.R
import app.dashboard.OtpDialogFragment
import app.databinding.BaseFormBinding
import app.ui.fragments.BaseBottomSheetFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.observer.ApiConfig
import org.json.JSONObject
import retrofit2.HttpException
import app.dialog.click.ApiServiceFactory
import java.util.ArrayList
import java.util.regex.Pattern

class SignUpBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Inflated in onCreateView; most methods here read it, so they need onCreateView to have run
     * first.
     */
    lateinit var mContentViewBinding: BaseFormBinding
    /**
     * Filled field by field in socialLoginResponse and passed whole to ApiConfig.submit; it starts
     * as a default model.
     */
    private var mSocialLoginData: SignUpFormModel = SignUpFormModel()
    /**
     * Makes attachKeyboardListeners add the listener at most once, and tells onDestroy whether
     * there is a listener to remove.
     */
    private var keyboardListenersAttached = false
    /**
     * Set only in checkForSocialLogin; it stays null when the Play services check fails.
     */
    var mSocialLoginClass: Class<*>? = null
    var mSocialLoginClassInstance: Any? = null
    /**
     * Kept in a field so that onDestroy can remove the same listener instance that was added.
     */
    private val keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { onKeyboardLayoutChanged() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding already exists here because onCreateView ran before; the form reply arrives
        // later on the main thread.
        callCreateFormApi()
        // Social buttons are offered only when the Play services check passes; otherwise
        // bottomContainer and footerLayout keep their layout visibility.
        if (UiUtils.checkPlayServices(requireActivity(), false)) {
            checkForSocialLogin()
        }
        // Each change to nameInput sets three indicator labels independently: one for a lowercase
        // letter, one for an uppercase letter, one for a digit. For example, "abC1" turns all
        // three green, while "abc" turns only extraLabel green.
        mContentViewBinding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // paymentHandler is set only in setupFormData, so the watcher does nothing until
                // the form has loaded.
                if (mContentViewBinding.paymentHandler != null) {
                    val text = s.toString()

                    // Pattern.matches must match the whole text, so the surrounding .* turn this
                    // into a test for at least one ASCII lowercase letter anywhere; accented
                    // letters do not count.
                    if (Pattern.matches(".*[a-z].*", text)) {
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.extraLabel.setBackgroundResource(R.drawable.shape_circle_shape_light_green_background)
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.extraLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_darkergreen, 0)
                    } else {
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.extraLabel.setBackgroundResource(R.drawable.shape_circle_shape_gray_background)
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.extraLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_gray, 0)
                    }

                    // Same whole-text test for at least one ASCII uppercase letter, driving
                    // totalLabel.
                    if (Pattern.matches(".*[A-Z].*", text)) {
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.totalLabel.setBackgroundResource(R.drawable.shape_circle_shape_light_green_background)
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.totalLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_darkergreen, 0)
                    } else {
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.totalLabel.setBackgroundResource(R.drawable.shape_circle_shape_gray_background)
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.totalLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_gray, 0)
                    }

                    // Same test for at least one digit 0-9, driving codeLabel.
                    if (Pattern.matches(".*[0-9].*", text)) {
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.codeLabel.setBackgroundResource(R.drawable.shape_circle_shape_light_green_background)
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.codeLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_darkergreen, 0)
                    } else {
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.codeLabel.setBackgroundResource(R.drawable.shape_circle_shape_gray_background)
                        mContentViewBinding.paymentHandler!!.fragment.mContentViewBinding.codeLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_gray, 0)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Forwards every activity result unchanged to the helper's onActivityResult, looked up by
     * reflection on each call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // get the method which you want to invoke by passing parameter types.
            val m1 = mSocialLoginClass!!.getDeclaredMethod(
                "onActivityResult",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java
            )
            m1.invoke(mSocialLoginClassInstance, requestCode, resultCode, data)
            Log.e(
                "SignUpBottomSheet",
                "requestCode $requestCode resultCode $resultCode $data"
            )
        } catch (e: Exception) {
            // Any failure is only printed, including the null helper class when
            // checkForSocialLogin never ran; the result is then dropped.
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is not used; the data-bound layout is inflated with
        // attachToRoot false, because the fragment attaches the returned root itself.
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState)


        mContentViewBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_signup_bottom_sheet,
            viewGroup,
            false
        )
        return mContentViewBinding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener only if attachKeyboardListeners added it.
        if (keyboardListenersAttached) {
            mContentViewBinding.keyboardContainer.viewTreeObserver.removeGlobalOnLayoutListener(
                keyboardLayoutListener
            )
        }
    }

    private fun callCreateFormApi() {
        // Builds the cache key as the MD5 hex of "createAccountFormData" plus the stored storeId
        // (default "1"), and keeps it on the host activity. The host must be a BaseActivity.
        mContentViewBinding.setAgreed(true)
        (context as BaseActivity).mHashIdentifier = UiUtils.md5Hex(
            "createAccountFormData" + requireContext().getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!
        )
        // Sends the ETag saved under that key, so the server can answer 304; onErrorResponse then
        // loads the cached payload instead.
        var requestCall: Observable<SignUpFormModel> = ApiServiceFactory.create(ApiDetails::class.java)
            .createAccountFormData(
                BaseActivity.database().getETag((context as BaseActivity).mHashIdentifier),
                requireContext().getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!
            )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // CreateFormObserver resets agreed and calls onSuccessfulResponse or onErrorResponse on
        // the main thread.
        requestCall.subscribe(CreateFormObserver(this, requireContext()))

    }

    private fun callSignUpApi() {
        mContentViewBinding.setAgreed(true)
        // Submits the current mSocialLoginData; SignUpObserver handles the reply.
        var requestCall = ApiConfig.submit(requireContext(), mSocialLoginData).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        requestCall.subscribe(SignUpObserver(this, requireContext()))

    }

    private fun checkForSocialLogin() {
        try {
            mSocialLoginClass = LanlaLiaSocialLoginHelper::class.java
            // newInstance needs an accessible no-argument constructor. Any reflective failure
            // lands in the catch and leaves both containers as they were.
            mSocialLoginClassInstance = mSocialLoginClass!!.newInstance()
            val m1 = mSocialLoginClass!!.getDeclaredMethod(
                "addFragmentSocialLoginButtons",
                Fragment::class.java,
                Int::class.javaPrimitiveType
            )
            // Asks the helper to place its buttons in social_login_container of this fragment. The
            // containers become visible only if this call returns normally.
            m1.invoke(mSocialLoginClassInstance, this, R.id.social_login_container)
            mContentViewBinding.bottomContainer.visibility = View.VISIBLE
            mContentViewBinding.footerLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // A large gap between the screen height and the root view height means the soft keyboard is open
    private fun onKeyboardLayoutChanged() {
        // Example: with screenHeight 2000 and root height 1200, heightDiff is 800, so the spacer
        // gets 920. With a root height of 1900, heightDiff is 100, which is below 200, so the
        // spacer collapses to 0.
        val heightDiff: Int = UiUtils.screenHeight - mContentViewBinding.root.height
        Log.e("heightDiff", heightDiff.toString() + "")
        if (heightDiff < 200) {
            onHideKeyboard()
        } else {
            onShowKeyboard(heightDiff + 120)
        }
    }

    private fun loadOfflineData() {
        // Reads the payload stored under the same key as the ETag; an empty result leaves the form
        // unfilled.
        val response = BaseActivity.database()
            .getPayload((context as BaseActivity).mHashIdentifier)
        if (response.isNotEmpty()) {
            // Parsed with the shared Gson into the same model a live reply yields, then shown
            // through the normal success path.
            val model = BaseActivity.mGson.fromJson(response, SignUpFormModel::class.java)
            onSuccessfulResponse(model)
        }
    }

    internal fun onErrorResponse(throwable: Throwable) {
        // Shows the dialog only when online and the error is not HTTP 304. A 304 (unchanged since
        // the sent ETag) or a missing connection falls back to the cache. Sign-up errors from
        // SignUpObserver also come here, so their Try again reloads the form instead of resending
        // the sign-up.
        if (ErrorMessages.isOnline(requireContext()) && !(throwable is HttpException && throwable.code() == 304)) {
            DialogHelper.showDialog(
                context as BaseActivity,
                getString(R.string.error),
                ErrorMessages.getErrorMessage(requireContext(), throwable),
                false,
                getString(R.string.try_again),
                DialogInterface.OnClickListener { dialogInterface, _ -> onRetryClicked(dialogInterface) },
                getString(R.string.dismiss),
                DialogInterface.OnClickListener { dialogInterface, _ -> onDismissClicked(dialogInterface) }
            )
        } else {
            loadOfflineData();
        }
    }

    private fun onRetryClicked(dialog: DialogInterface) {
        dialog.dismiss()
        mContentViewBinding.setAgreed(true)
        callCreateFormApi()
    }

    private fun onDismissClicked(dialog: DialogInterface) {
        dialog.dismiss()
    }

    internal fun onSuccessfulResponse(response: SignUpFormModel) {

        setupFormData(response)

    }

    private fun setUpGender() {
        // The entries are blank, male and female, and gender stores the position: 0 is blank, 1 is
        // male, 2 is female. When gender is hidden, countrySpinner gets no adapter here.
        if (mContentViewBinding.getAddressModel()!!.isGenderVisible) {
            val list = ArrayList<String>()
            list.add("")
            list.add(resources.getString(R.string.male))
            list.add(resources.getString(R.string.female))

            mContentViewBinding.countrySpinner.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                list
            )
            mContentViewBinding.countrySpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    av: AdapterView<*>,
                    arg1: View,
                    pos: Int,
                    arg3: Long
                ) {
                    mContentViewBinding.getAddressModel()!!.gender = pos
                }

                override fun onNothingSelected(av: AdapterView<*>) {}
            }
        }
    }

    private fun setUpPrefix() {
        if (mContentViewBinding.getAddressModel()!!.isPrefixVisible) {
            // Options are listed only when the model has them; a visible prefix without options
            // gets no spinner adapter here.
            if (mContentViewBinding.getAddressModel()!!.prefixHasOptions) {
                val prefixes = ArrayList<String>()
                prefixes.add("")
                for (index in 0 until mContentViewBinding.getAddressModel()!!.prefixOptions.size) {
                    prefixes.add(mContentViewBinding.getAddressModel()!!.prefixOptions[index])
                }
                mContentViewBinding.regionSpinner.adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    prefixes
                )
                mContentViewBinding.regionSpinner.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        av: AdapterView<*>,
                        arg1: View,
                        pos: Int,
                        arg3: Long
                    ) {
                        // Stores the entry text, so the blank first entry sets prefix to an empty
                        // string.
                        mContentViewBinding.getAddressModel()!!.prefix = av.selectedItem.toString()
                    }

                    override fun onNothingSelected(av: AdapterView<*>) {}
                }
            }
        }
    }

    private fun setUpSuffix() {
        if (mContentViewBinding.getAddressModel()!!.isSuffixVisible) {
            // Mirrors setUpPrefix: a blank first entry, then suffixOptions in order, stored as
            // text on selection.
            if (mContentViewBinding.getAddressModel()!!.suffixHasOptions) {
                val suffixes = ArrayList<String>()
                suffixes.add("")
                for (index in 0 until mContentViewBinding.getAddressModel()!!.suffixOptions.size) {
                    suffixes.add(mContentViewBinding.getAddressModel()!!.suffixOptions[index])
                }
                mContentViewBinding.typeSpinner.adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    suffixes
                )
                mContentViewBinding.typeSpinner.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        av: AdapterView<*>,
                        arg1: View,
                        pos: Int,
                        arg3: Long
                    ) {
                        mContentViewBinding.getAddressModel()!!.suffix = av.selectedItem.toString()
                    }

                    override fun onNothingSelected(av: AdapterView<*>) {}
                }
            }
        }
    }

    private fun setupFormData(response: SignUpFormModel) {
        // The model must be set first, because every setUp method reads getAddressModel() with !!.
        mContentViewBinding.setAddressModel(response)
        setUpPrefix()
        setUpSuffix()
        setUpGender()
        // From here on, the nameInput watcher is active, since it needs a non-null paymentHandler.
        mContentViewBinding.setPaymentHandler(SignUpSubmitter(this))
        // Repeated loads, such as a retry, do not add a second listener, because of the
        // keyboardListenersAttached guard.
        attachKeyboardListeners()
    }

    fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }

        mContentViewBinding.keyboardContainer.viewTreeObserver.addOnGlobalLayoutListener(
            keyboardLayoutListener
        )
        keyboardListenersAttached = true
    }

    internal fun updateSharedPref(response: SignUpResponse) {
        // Marks the customer as logged in within "customerPreference", resets quoteId to 0 and
        // overwrites the stored profile values with those from the response. apply() writes in the
        // background.
        val sharedPreferences =
            requireContext().getSharedPreferences("customerPreference", 0)
        val editor = sharedPreferences.edit()
        editor.putBoolean("loggedIn", true)
        editor.putInt("quoteId", 0)
        editor.putInt("cartCount", response.cartCount)
        editor.putString("customerToken", response.customerToken)
        editor.putString("customerName", response.customerName)
        editor.putString("customerEmail", response.customerEmail)
        editor.putString("customerImageUrl", response.profileImage)
        editor.putString("customerImageDominantColor", response.profileDominantColor)
        editor.putString("customerBannerUrl", response.bannerImage)
        editor.putString("customerBannerDominantColor", response.bannerDominantColor)
        editor.putString("mobile_number", response.mobileNumber)
        // Stored as the string form of isVerfied, not as a boolean entry.
        editor.putString("is_verify", response.isVerfied.toString())
        editor.apply()


    }


    // The spacer is resized only when its height changes: each resize lays the sheet out again,
    // which calls the layout listener again.
    fun onHideKeyboard() {
        val layoutParams = mContentViewBinding.divider.layoutParams
        if (layoutParams.height == 0) return
        layoutParams.height = 0
        mContentViewBinding.divider.layoutParams = layoutParams
    }

    fun onShowKeyboard(heightDiff: Int) {
        val layoutParams = mContentViewBinding.divider.layoutParams
        if (layoutParams.height == heightDiff) return
        layoutParams.height = heightDiff
        mContentViewBinding.divider.layoutParams = layoutParams
    }

    /**
     * Passes flag 1 and the whole model to OtpDialogFragment, so the model must be Serializable.
     * It is shown on the child fragment manager, which ties it to this sheet.
     */
    public fun openOtpAlert(response: SignUpFormModel) {
        val bundle = Bundle()
        val occupationFragment = OtpDialogFragment() // Initialize the dialog fragment
        bundle.putInt("flag", 1)
        bundle.putSerializable("model", response)
        occupationFragment.arguments = bundle
        occupationFragment.show(
            childFragmentManager,
            OtpDialogFragment::class.java.getSimpleName()
        )
    }

    /**
     * A null argument does nothing. firstName, lastName and email are required: getString throws
     * when any is missing, and the catch skips callSignUpApi. pictureURL and password are
     * optional. Values go into the shared mSocialLoginData, so an optional value from an earlier
     * call stays when a later call lacks that key.
     */
    public fun socialLoginResponse(jsonObject: JSONObject?){
        try {
            if (jsonObject != null) {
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
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }

    }

    companion object {
        /** Try-again button of the form error dialog (DialogClickListener): reloads the form. */
        fun onRetryClicked(fragment: SignUpBottomSheetFragment, dialog: DialogInterface, button: Int) {
            fragment.onRetryClicked(dialog)
        }

        /** Button of an information dialog the sheet showed (DialogDismissListener): closes it. */
        @JvmStatic
        fun onDialogButtonClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
