/*
 * Decides where the splash screen goes once its startup request answers. A successful response
 * shows a non-cancellable update dialog and goes no further. Otherwise, a VIEW intent's link may
 * store referral values in preferences or set a relative path in the activity's url. The home page
 * is then fetched, or, when offline with a cached copy, shown from the cache. The cache key is
 * derived from language, country, currency, customer group and store, and only while url is empty.
 * The error path also computes the key before handing off to the activity's load-error handler.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import app.observer.ResponseObserver
import app.helpers.CheckoutUtils
import app.helpers.UiUtils
import app.models.ApiResponse
import app.runnables.CarouselItemRunnable
import app.ui.fragments.AppUpdateDialog
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity

/**
 * Splash Screen Response Observer
 */
class SplashResponseObserver(val splashActivity: SplashScreenActivity) : ResponseObserver<ApiResponse>(splashActivity, true) {
    override fun onNext(baseModel: ApiResponse) {
        super.onNext(baseModel)

        // A true success flag leads only to the forced dialog; the home page is neither fetched
        // nor read from cache on this path.
        if (baseModel.success) {
            val dialog = AppUpdateDialog()
            dialog.isCancelable = false
            // Container id 0 adds the dialog without placing it in any view; it is tagged
            // forceDialog.
            splashActivity.supportFragmentManager.beginTransaction()
                    .add(0, dialog, "forceDialog")
                    .commit()
        } else {
            val intentAction = splashActivity.intent?.action
            val data = splashActivity.intent?.dataString
            // Only VIEW intents whose link differs from the bare shop address are parsed. The when
            // takes the first matching branch, so a link holding both click_id and af_id is
            // handled only as click_id.
            if (Intent.ACTION_VIEW == intentAction &&
                    data != null && data != "https://shop.example") {
                when {
                    data.contains("click_id") -> {
                        // This keeps the text between click_id= and the next & (or the end). For
                        // ?click_id=abc&x=1, it yields abc.
                        val customId = data.substringAfter("click_id=").substringBefore('&')
                        // The id and its capture time are written in two separate edits, each
                        // applied on its own.
                        splashActivity.getSharedPreferences("customerPreference",
                                Context.MODE_PRIVATE).edit().putString("arabyAdsId", customId).apply()
                        val timeStamp = System.currentTimeMillis()
                        splashActivity.getSharedPreferences("customerPreference",
                                Context.MODE_PRIVATE).edit().putLong("arabyAdsTimeStamp", timeStamp).apply()
                    }
                    data.contains("af_id") -> {
                        // The three query values go to CheckoutUtils, and the capture time is
                        // stored under its own preference key.
                        val uri = Uri.parse(data)
                        val custAfId = uri.getQueryParameter("af_id").toString()
                        val customSrc = uri.getQueryParameter("afsrc").toString()
                        val customToken = uri.getQueryParameter("afftoken").toString()

                        CheckoutUtils.setAfId(splashActivity, custAfId)
                        CheckoutUtils.setAfSource(splashActivity, customSrc)
                        CheckoutUtils.setAffToken(splashActivity, customToken)

                        val timeStamp = System.currentTimeMillis()
                        CheckoutUtils.getPreferenceEditor(splashActivity, "customerPreference").putLong("waffarXTimeStamp", timeStamp).apply()
                    }
                    data.contains("fbclid") -> {
                        // This strips the query string, then either language prefix. A link to the
                        // English path /en/shoes?fbclid=1 leaves shoes as the url.
                        var remData = data
                        val indexOfQuery = remData.indexOf('?')
                        if (indexOfQuery != -1) {
                            remData = remData.substring(0, indexOfQuery)
                        }
                        remData = remData.removePrefix("https://shop.example/ar/")
                        remData = remData.removePrefix("https://shop.example/en/")
                        splashActivity.url = remData
                    }
                    // Unlike the fbclid branch, replace removes every occurrence of the prefix and
                    // keeps any query string in the stored path.
                    data.contains("https://shop.example/ar/") -> {
                        val url = data.replace("https://shop.example/ar/", "")
                        splashActivity.url = url
                    }
                    data.contains("https://shop.example/en/") -> {
                        val url = data.replace("https://shop.example/en/", "")
                        splashActivity.url = url
                    }
                    else -> {}
                }
            }
            val cm = splashActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // The device counts as connected only if the service exists and its active network
            // reports itself connected. A missing service or network means offline.
            val isConnected = if (cm?.activeNetworkInfo != null) cm.activeNetworkInfo?.isConnected ?: false else false

            // The cache key is needed offline too: the cached home page is read under it
            setHomePageHash()
            if (isConnected) {
                splashActivity.fetchHomePageData()
            } else {
                // Offline, a blank cached response still triggers a network fetch; otherwise, the
                // cached data is handed to the carousel runnable.
                val cachedViewAllData = BaseActivity.getDatabase().getCachedResponse(splashActivity.mHashIdentifier)
                if (cachedViewAllData.isBlank())
                    splashActivity.fetchHomePageData()
                else {
                    val configurationPreference = splashActivity.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
                    // If showSplash is false, the activity is marked ready at once; with the
                    // default of true, isReady is left untouched.
                    if (!configurationPreference.getBoolean("showSplash", true))
                        splashActivity.isReady = true

                    val handler = Handler()
                    // Even with zero delay, the runnable is posted to this thread's message queue,
                    // so it runs only after onNext returns.
                    handler.postDelayed(CarouselItemRunnable(splashActivity, cachedViewAllData), 0)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        setHomePageHash()
        SplashScreenActivity.handleLoadError(splashActivity, e)
    }

    private fun setHomePageHash() {
        // A non-empty url means a deep-link path was set, so the home-page key is left unchanged.
        if (splashActivity.url.isEmpty()) {
            // Cache key of the home page data
            splashActivity.mHashIdentifier = UiUtils.md5Hex("homePageData${CheckoutUtils.getLanguageCode(splashActivity)}${CheckoutUtils.getCountryCode(splashActivity)}${CheckoutUtils.getCurrencyCode(splashActivity)}${CheckoutUtils.getCustomerGroupId(splashActivity)}${CheckoutUtils.getStoreId(splashActivity)}")
        }
    }
}
