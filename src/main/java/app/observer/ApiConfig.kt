/*
 * Builds the account, sign-up, upload, cart and loyalty-profile requests. Each method reads the
 * store id, customer token or quote id through CheckoutUtils and passes them, with the form's
 * fields, to the ApiDetails service. It returns the Observable for the caller to schedule and
 * subscribe. Nothing is held between calls. A missing mobile number in the account form is sent as
 * an empty string. When files are given, addToCart puts them under "files" in the caller's own
 * params object, because JSONObject.put returns that same object. getProfile alone goes through
 * ApiClient.tertiaryRetrofit, which must be set up first or the !! throws.
 */
package app.observer

import android.content.Context
import app.account.OtpResponse
import app.checkout.AccountInfoResponseModel
import app.checkout.SignUpFormModel
import app.checkout.SignUpResponse
import cart2.QuoteInfo
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.UiUtils
import app.profile.GetProfileRequest
import app.profile.GetProfileResponse
import app.response.ImageUploadResponse
import com.lanlalia.lanlalia.network.ApiDetails
import com.lanlalia.lanlalia.network.ApiEtisalat
import io.reactivex.Observable
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Requests that take their store, customer and cart parameters from the stored preferences, so
 * the callers pass only the form they submit.
 */
object ApiConfig {

    /**
     * Both aliases return this same object, so otpRepository.sendOtp and repository.signUp reach
     * the methods below.
     */
    val otpRepository get() = this

    @JvmField
    val repository: ApiConfig = this

    /** Sends the account-information OTP again (the OTP dialog's resend link). */
    fun requestOtp(context: Context, accountInfo: AccountInfoResponseModel) = sendOtp(context, accountInfo)

    /**
     * The service is asked from ApiServiceFactory on every call, so each request below starts from
     * the factory rather than from a stored instance.
     */
    private fun apiDetails() = ApiServiceFactory.create(ApiDetails::class.java)

    /** Sends the OTP that confirms a change of the account information. */
    fun sendOtp(context: Context, accountInfo: AccountInfoResponseModel): Observable<OtpResponse> =
        apiDetails().sendAccountInfoOtp(CheckoutUtils.getStoreId(context), CheckoutUtils.getCustomerToken(context),
            accountInfo.email, accountInfo.mobile ?: "")

    /** Sends the OTP that confirms a sign-up. */
    fun sendOtp(context: Context, signUpForm: SignUpFormModel): Observable<OtpResponse> =
        apiDetails().sendCreateAccountOtp(signUpForm.emailAddr, signUpForm.mobile, CheckoutUtils.getQuoteId(context),
            CheckoutUtils.getStoreId(context), signUpForm.password, signUpForm.lastName, signUpForm.firstName,
            signUpForm.middleName)

    /**
     * Sends the picture part with the store id and customer token. The answer's url is where the
     * stored picture loads from.
     */
    fun uploadImage(context: Context, image: MultipartBody.Part): Observable<ImageUploadResponse> =
        apiDetails().uploadProfileImage(CheckoutUtils.getStoreId(context), CheckoutUtils.getCustomerToken(context), image)

    /** Signs up with the form (a social login fills it; no OTP is asked then). */
    fun signUp(context: Context, signUpForm: SignUpFormModel): Observable<SignUpResponse> =
        apiDetails().signUpWithOtp(CheckoutUtils.getStoreId(context), CheckoutUtils.getCustomerToken(context),
            CheckoutUtils.getQuoteId(context), UiUtils.screenWidth, UiUtils.screenDensity, signUpForm.prefix,
            signUpForm.firstName, signUpForm.middleName, signUpForm.lastName, signUpForm.suffix, signUpForm.dob,
            signUpForm.taxVat, signUpForm.gender, signUpForm.emailAddr, signUpForm.password, signUpForm.pictureURL,
            signUpForm.isSocial(), signUpForm.mobile,
            CheckoutUtils.getSharedPreferences(context, "configurationPreference").getString("fcmToken", "")!!,
            "android", "")

    /**
     * Sends exactly what signUp sends: the form's fields, the screen width and density, the stored
     * fcmToken (empty if none was saved) and the platform "android".
     */
    fun submit(context: Context, signUpForm: SignUpFormModel): Observable<SignUpResponse> = signUp(context, signUpForm)

    /** Adds a product to the stored quote (the offline cart's replay); files, when given, go with the options. */
    fun addToCart(context: Context, productId: String, qty: String, params: JSONObject, files: JSONObject?,
                  relatedProducts: JSONArray): Observable<QuoteInfo> =
        apiDetails().addToCart(CheckoutUtils.getStoreId(context), CheckoutUtils.getQuoteId(context),
            CheckoutUtils.getCustomerToken(context), productId, qty, if (files == null) params else params.put("files", files),
            relatedProducts, "")

    /** The loyalty profile of a mobile number, from the loyalty service. */
    fun getProfile(getProfileRequest: GetProfileRequest): Observable<GetProfileResponse> =
        ApiClient.tertiaryRetrofit!!.create(ApiEtisalat::class.java).getProfile(getProfileRequest)
}
