/*
 * Runs the launch screen. While an animation plays, it records AR support, passes the stored
 * customer's name and e-mail to the chat SDK, and asks the server on every resume whether an
 * update is forced. It also loads the home page configuration. A successful load goes to
 * applyHomePageData, and so does a cached copy when the device is offline or the server answers
 * 304. applyHomePageData writes website, store, currency, wish-list, category, customer and
 * price-format settings to shared preferences, then opens the product, category, password-link or
 * main screen. Each launch clears the task and finishes the splash.
 */
package com.lanlalia.lanlalia.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import app.models.ApiResponse
import app.databinding.LottieLayoutBinding
import app.helpers.DeviceUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.LocaleHelper
import app.helpers.UiUtils
import app.listeners2.SplashAnimatorListener
import app.listeners2.SplashResponseObserver
import app.listeners2.SplashScreenDialogListener
import app.model2.HomePageData
import app.observer.ResponseObserver
import app.observer.ApiClient.RetrofitProvider
import androidx.databinding.DataBindingUtil
import tasks.AnimationListener
import com.google.ar.core.ArCoreApk
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage
import retrofit2.HttpException
import java.net.HttpURLConnection
import zendesk.chat.Chat
import zendesk.chat.VisitorInfo

class  SplashScreenActivity : BaseActivity() {

    lateinit var mContentViewBinding: LottieLayoutBinding
    /**
     * This must be true, together with a non-null homePageData, before openMainActivity launches
     * anything; nothing in this class sets it.
     */
    var isReady = false
    var homePageData: HomePageData? = null
    /**
     * True only when homePageData came from a successful network response, false when it was
     * parsed from the cache. It is passed to the next screen as isFreshHomePageData.
     */
    var isFreshData = false
    /**
     * When not blank, fetchHomePageData sends this value with a flag of 1; when blank, the flag is
     * 0.
     */
    var url = ""

    companion object {
        const val INITIAL_VALUE = 0

        public fun handleLoadError(activity: SplashScreenActivity, throwable: Throwable) {
            // Clears the binding's visible variable before choosing between the cached copy and an
            // error dialog.
            activity.mContentViewBinding.setVisible(false)
            // The cache is keyed by mHashIdentifier, the same key fetchHomePageData uses to look
            // up the stored ETag.
            var data = getCacheHandler().getCachedResponse(activity.mHashIdentifier)
            // Falls back to the cached home page when offline or when the server reports no change
            if ((!ErrorMessages.isOnline(activity) ||
                            (throwable is HttpException &&
                                    throwable.code() == HttpURLConnection.HTTP_NOT_MODIFIED)) &&
                    !data.isBlank()) {
                // Example: a 304 reply to a request carrying the stored ETag reaches onError as an
                // HttpException, so the cached JSON is parsed and used with isFreshData false. A
                // 500 while online, or a blank cache, shows the dialog instead.
                activity.homePageData = mGson.fromJson(data, HomePageData::class.java)
                activity.isFreshData = false
                activity.openLinkOrMainActivity()
            }
            else {
                // The two buttons pass codes 1 and 2 to SplashScreenDialogListener so it can tell
                // them apart.
                DialogHelper.showAlertDialog(activity,
                        activity.getString(R.string.oops),
                        ErrorMessages.getErrorMessage(activity, throwable), false,
                        activity.getString(R.string.try_again),
                        SplashScreenDialogListener(activity, 1),
                        activity.getString(R.string.close),
                        SplashScreenDialogListener(activity, 2))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        WebEngage.get().analytics().track("Session_started")

        mContentViewBinding.animationView.addAnimatorListener(SplashAnimatorListener(this))

        // The AR check runs once here; a transient result reschedules work instead of writing a
        // value.
        checkArAvailability()

        val customerPreference =
                baseContext.getSharedPreferences("customerPreference", 0)

        val builder = VisitorInfo.builder()

        // Only a logged-in customer's stored e-mail and name go to the chat visitor profile;
        // otherwise an empty VisitorInfo is sent.
        if (customerPreference.getBoolean("loggedIn", false)) {
            builder.withEmail(customerPreference.getString("customerEmail", ""))
            builder.withName(customerPreference.getString("customerName", ""))
        }

        val visitorInfo = builder.build()

        val chat = Chat.INSTANCE
        // The !! throws NullPointerException if the chat SDK returns no providers.
        val profileProvider = chat.providers()!!.profileProvider()
        profileProvider.setVisitorInfo(visitorInfo, null)

        val chatProvider = chat.providers()?.chatProvider()
        // New chats are routed to the "call center" department.
        chatProvider!!.setDepartment("call center", null)

        profileProvider.setVisitorInfo(visitorInfo, null)
    }

    override fun onFailureResponse(response: Any) {
        super.onFailureResponse(response)
        mContentViewBinding.setVisible(false)
        // The cast throws ClassCastException if anything other than an ApiResponse is passed.
        var data = response as ApiResponse
        // A "customerNotExist" error shows no dialog. Every other failure shows a single-button
        // error dialog whose listener gets code 0.
        if(data.otherError != "customerNotExist"){
            DialogHelper.showAlertDialog(this@SplashScreenActivity, getString(R.string.error),
                    data.message, false, getString(R.string.ok),
                    SplashScreenDialogListener(this@SplashScreenActivity, 0), "", null)
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the splash repeats the force-update check.
        // The request runs on the IO scheduler, and SplashResponseObserver receives the result on
        // the main thread. The !! throws if no main Retrofit instance exists.
        val retrofit = RetrofitProvider.mainRetrofit!!
        retrofit.create(ApiDetails::class.java)
                .forceUpdate("4.10", "android")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(SplashResponseObserver(this))
    }

    fun fetchHomePageData() {
        var manager = packageManager
        val info = manager.getPackageInfo(packageName, 0)
        // The installed app's version name is sent to the server with the home page request.
        val version = info.versionName
        System.out.print("version:- $version")
        // The stored ETag lets the server answer 304 when nothing changed. That answer reaches
        // onError, and handleLoadError then uses the cached copy.
        val etag = getDatabase().getETag(mHashIdentifier)
        val hasUrl = !url.isBlank()
        // The field is read once into this local, which is sent together with the hasUrl flag.
        val url = url
        val retrofit = RetrofitProvider.mainRetrofit!!
        retrofit.create(ApiDetails::class.java)
                .getHomePageData(etag,
                        DeviceUtils.CheckoutUtils.getWebsiteId(this),
                        DeviceUtils.CheckoutUtils.getStoreId(this),
                        DeviceUtils.CheckoutUtils.getQuoteId(this),
                        DeviceUtils.CheckoutUtils.getCustomerToken(this),
                        DeviceUtils.CheckoutUtils.getCurrencyCode(this),
                        UiUtils.screenWidth,
                        UiUtils.screenDensity, if (hasUrl) 1 else 0, url, "type", version)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(object : ResponseObserver<HomePageData>(this, true) {
                    override fun onNext(homePageDataModel: HomePageData) {
                        super.onNext(homePageDataModel)
                        // A response that arrives but reports success false is handled as an API
                        // failure, not as an error.
                        if (homePageDataModel.success) {
                            isFreshData = true
                            applyHomePageData(homePageDataModel)
                        }
                        else {
                            onFailureResponse(homePageDataModel)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Network and HTTP errors, including 304, go to handleLoadError.
                        handleLoadError(this@SplashScreenActivity, e)
                    }
                })
    }

    fun checkArAvailability() {
        // ARCore's answer can be transient while it is still determining support.
        val availability = ArCoreApk.getInstance().checkAvailability(this)
        if (availability.isTransient) {
            // The Handler is bound to the calling thread's looper, so AnimationListener runs there
            // after 200 ms. No preference is written on this path.
            Handler().postDelayed(AnimationListener(this@SplashScreenActivity), 200)
        } else {
            val isAvailable = availability.isSupported
            // isArSupported is stored only once ARCore gives a definite answer.
            getSharedPreferences("configurationPreference", 0).edit()
                    .putBoolean("isArSupported", isAvailable)
                    .apply()
        }
    }

    // Stores the home page configuration, then opens the screen requested by a notification, a deep link or the main screen
    fun applyHomePageData(homeData: HomePageData?) {
        // The !! uses below throw NullPointerException if null is passed.
        homePageData = homeData
        // An empty websiteId leaves the previously stored one in place.
        if (homePageData!!.websiteId.length > 0) {
            getSharedPreferences("configurationPreference", 0).edit().putString("websiteId",
                    homePageData!!.websiteId).apply()
        }
        // The stored websiteId, defaulting to "1", is re-read on each pass. The loop has no break,
        // so if several entries share that id, the last one's name is kept.
        for (model in homePageData!!.websiteData) {
            val websiteId = getSharedPreferences("configurationPreference", 0).getString("websiteId", "1")!!
            if (websiteId == model.id) {
                getSharedPreferences("configurationPreference", 0).edit().putString("websiteLabel",
                        model.name).apply()
            }
        }
        if (homePageData!!.storeId.length > 0) {
            getSharedPreferences("configurationPreference", 0).edit().putString("storeId",
                    homePageData!!.storeId).apply()
            // The labeled break leaves both loops at the first store whose id matches the stored
            // store id, after saving its name and code and reapplying the locale.
            storeSearch@ for (storeData in homePageData!!.storeData) {
                for (store in storeData.stores) {
                    if (DeviceUtils.CheckoutUtils.getStoreId(this@SplashScreenActivity) == store.id) {
                        DeviceUtils.CheckoutUtils.setStoreName(this@SplashScreenActivity, store.name)
                        DeviceUtils.CheckoutUtils.setStoreCode(this@SplashScreenActivity, store.code)
                        LocaleHelper.applyLocale(this)
                        break@storeSearch
                    }
                }
            }
        }
        val currencyCode = getSharedPreferences("configurationPreference", 0).getString("currencyCode", "")
        // A currency already stored is kept. Only when none is stored is the default saved and its
        // label looked up. Example: a default of "USD" with an allowed entry of code "USD" and
        // label "US Dollar" stores both; a default missing from the list leaves no label.
        if (currencyCode!!.length == 0) {
            val defaultCurrency = homePageData!!.defaultCurrency
            getSharedPreferences("configurationPreference", 0).edit().putString("currencyCode",
                    defaultCurrency).apply()
            for (codeLabel in homePageData!!.allowedCurrencies) {
                val code =
                        getSharedPreferences("configurationPreference", 0).getString("currencyCode", "")!!
                if (code == codeLabel.code) {
                    val label = codeLabel.label
                    getSharedPreferences("configurationPreference", 0).edit().putString("currencyLabel",
                            label).apply()
                    break
                }
            }
        }
        val wishListEnabled = homePageData!!.wishlistEnable
        // These values are overwritten on every load, whether the data is fresh or cached.
        DeviceUtils.CheckoutUtils.getPreferenceEditor(this, "configurationPreference")
                .putBoolean("isWishListEnabled", wishListEnabled).apply()
        DeviceUtils.CheckoutUtils.setCategories(this, homePageData!!.categories)
        DeviceUtils.CheckoutUtils.setCategoriesUpdated(this, true)
        updateCartCount(homePageData!!.cartCount)
        val customerPreferenceEditor = DeviceUtils.CheckoutUtils.getPreferenceEditor(this, "customerPreference")
        customerPreferenceEditor.putString("customerName",
                homePageData!!.customerName)
        customerPreferenceEditor.putString("customerEmail",
                homePageData!!.customerEmail)
        customerPreferenceEditor.apply()
        val priceFormat = homePageData!!.priceFormat
        val priceFormatPreferences = getSharedPreferences("priceFormatPreference", 0)
        val priceFormatEditor = priceFormatPreferences.edit()
        priceFormatEditor.putString("pattern", priceFormat.pattern)
        priceFormatEditor.putInt("precision", priceFormat.precision)
        priceFormatEditor.apply()
        // A product id takes precedence over a category id. Each target receives the home page
        // data and freshness flag. NEW_TASK with CLEAR_TASK leaves the target as the only activity
        // in the task, so back does not return to the splash.
        if (homePageData!!.productId.length > 0) {
            val intent = Intent(this@SplashScreenActivity,
                    ProductDetailsActivity::class.java)
            intent.putExtra("productId", homePageData!!.productId)
            intent.putExtra("productName", homePageData!!.productName)
            intent.putExtra("homePageData", homePageData)
            intent.putExtra("isFreshHomePageData", isFreshData)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("fromNotification", true)
            startActivity(intent)
            finish()
        }
        else if (homePageData!!.categoryId.length > 0) {
            // The catalog opens as a category listing titled with the category name.
            val intent = Intent(this@SplashScreenActivity, CatalogActivity::class.java)
            intent.putExtra("catalogType", "category")
            intent.putExtra("catalogTitle", homePageData!!.categoryName)
            intent.putExtra("catalogId", homePageData!!.categoryId)
            intent.putExtra("homePageData", homePageData)
            intent.putExtra("isFreshHomePageData", isFreshData)
            intent.putExtra("fromNotification", true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        else openLinkOrMainActivity()
    }

    /** The e-mailed createPassword link opens the new-password page, anything else the main screen. */
    fun openLinkOrMainActivity() {
            // Here intent is the one that launched the splash, and its data string holds the link.
            val url = intent.dataString
            if (url != null && url.contains("account/createPassword")) {
                val data = Uri.parse(intent.dataString)
                // Prefixing "" turns a missing query parameter into the text "null" rather than a
                // null extra.
                val token = "" + data.getQueryParameter("token")
                val id = "" + data.getQueryParameter("id")
                // This local intent shadows the activity's intent for the rest of the block.
                val intent = Intent(this@SplashScreenActivity, SetNewPasswordActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("token", token)
                intent.putExtra("id", id)
                startActivity(intent)
                finish()
            }
            else {
                openMainActivity()
            }
    }

    fun openMainActivity() {
        isFreshData.toString()
        // Navigation waits for both readiness and data, so whichever of the two arrives last
        // triggers the launch; the other call returns without doing anything. A splash that has
        // already opened a deep link's target is finishing and opens nothing more.
        if (isReady && homePageData != null && !isFinishing) {
            val intent = Intent(this@SplashScreenActivity,
                    MainActivity::class.java)
            intent.putExtra("homePageData", homePageData)
            intent.putExtra("isFreshHomePageData", isFreshData)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }
}
