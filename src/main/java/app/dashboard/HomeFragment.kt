/*
 * Shows the home screen from a HomePageData that comes from fragment arguments, a network request
 * or a cached response. fetchHomePageData builds a per-customer hash key and sends the request
 * with that key's ETag. It hands the result to HomeDataObserver, which stores the data and calls
 * renderHomePage, or after repeated errors may fall back to loadCachedHomePageData. renderHomePage
 * binds the data, rebuilds the category, banner and recently-viewed lists, cancels earlier timers
 * and schedules the carousel sections. The binding must be inflated in onCreateView before any of
 * these run.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.adapter.FeaturedCategoryAdapter
import app.adapter.OfferBannerAdapter
import app.adapter.ProductHorizontalAdapter
import app.databinding.SearchResultsBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.AnalyticsHolder
import app.helpers.CheckoutUtils
import app.helpers.SpacingItemDecoration
import app.helpers.UiUtils
import app.model.Product
import app.model2.HomePageData
import app.ui.fragments.ViewCacheFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SearchCatalogActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import java.util.Timer
import java.util.TimerTask
import app.runnables.CarouselItemRunnable
import listeners.HomeRefreshListener
import tasks.AnimationListener
import tabs.AccountViewModel

class HomeFragment : ViewCacheFragment() {

    /**
     * This is the latest page data, from arguments, the network or the cache. renderHomePage
     * dereferences it with !!, so it must be set before a render.
     */
    var homePageData: HomePageData? = null
    /**
     * HomeDataObserver.onError increments this and acts only once it reaches 3.
     */
    var failureCount = 0
    /**
     * This is read from the arguments. When it is true, onCreateView renders the passed data
     * without fetching it again.
     */
    var isFresh = false
    /**
     * This stays empty until fetchHomePageData sets it. It is the key for both the ETag and the
     * cached response.
     */
    var hashIdentifier = ""
    var timers = ArrayList<Timer>()

    private val homeClickListener = AccountViewModel(this)
    private lateinit var binding: SearchResultsBinding

    var supportPhoneNumber = "555-010-0199"
    var normalizedPhone = ""

    /**
     * This Handler is created with the no-argument constructor, so it binds to the looper of the
     * thread that builds the fragment.
     */
    private val handler = Handler()

    companion object {
        // This is passed as the offset argument of getHomePageData.
        private const val zeroOffset = 0
    }

    fun fetchHomePageData() {
        val packageInfo = this.requireActivity().packageManager.getPackageInfo(this.requireActivity().packageName, 0)
        val versionName = packageInfo.versionName
        val androidVersion = StringBuilder().append("version:- ")
            .append(versionName).toString()

        print(androidVersion)

        getBinding().refreshLayout.isRefreshing = true
        // The key is the MD5 of "homePageData" followed by customer id, token, language, store id
        // and currency. Each combination of these therefore gets its own ETag and cache entry.
        hashIdentifier = UiUtils.md5Hex(
            StringBuilder().append("homePageData").append(
                CheckoutUtils.getCustomerId(requireContext())
            )
                .append(CheckoutUtils.getCustomerToken(requireContext()))
                .append(CheckoutUtils.getLanguageCode(requireContext()))
                .append(CheckoutUtils.getStoreId(requireContext()))
                .append(CheckoutUtils.getCurrencyCode(requireContext())).toString()
        )
        (context as BaseActivity).mHashIdentifier = hashIdentifier
        val apiService =
            ApiServiceFactory.create(ApiDetails::class.java)
        // The request runs on the IO scheduler, while HomeDataObserver gets its callbacks on the
        // main thread, where it touches views.
        apiService.getHomePageData(
            BaseActivity.getAppInstance()
                .getETag(hashIdentifier),
            CheckoutUtils.getWebsiteId(requireContext()),
            CheckoutUtils.getStoreId(requireContext()),
            CheckoutUtils.getQuoteId(requireContext()),
            CheckoutUtils.getCustomerToken(requireContext()),
            CheckoutUtils.getCurrencyCode(requireContext()),
            UiUtils.screenWidth, UiUtils.screenDensity, zeroOffset, "","type",versionName
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                HomeDataObserver(
                    this,
                    requireContext()
                )
            )

    }

    fun loadCachedHomePageData() {
        val jsonCachedJewelryData = BaseActivity.getAppInstance().getCachedResponse(hashIdentifier)
        // When the cache for this key is blank, nothing is rendered and the screen is left as it
        // is.
        if (!jsonCachedJewelryData.isBlank()) {
            homePageData =
                BaseActivity.mGson.fromJson(
                    jsonCachedJewelryData,
                    HomePageData::class.java
                )
            renderHomePage()
        }
    }

    fun getBinding() = binding

    fun renderHomePage() {
        getBinding().scrollView.visibility = View.VISIBLE
        getBinding().viewModel = homePageData
        getBinding().data = homeClickListener
        val checkoutItems = homePageData!!.featuredCategories
        if (checkoutItems.isNotEmpty()) {
            // The spacing decoration is added only on the first render, while no adapter exists
            // yet. Later renders only swap the adapter, so spacing does not pile up.
            if (getBinding().resultsList.adapter == null) {
                getBinding().resultsList.addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimension(R.dimen.spacing_generic).toInt()
                    )
                )
            }
            getBinding().resultsList.adapter =
                FeaturedCategoryAdapter(
                    activity as MainActivity,
                    homePageData!!.featuredCategories
                )
        }
        // Every timer collected in timers is cancelled and purged, and then the list is replaced.
        // This stops timers from an earlier render before the page is rebuilt.
        if (timers.isNotEmpty()) {
            val it = timers.iterator()
            while (it.hasNext()) {
                val timer = it.next()
                timer.cancel()
                timer.purge()
            }
            timers = ArrayList()
        }
        refreshRecentlyViewed()
        val banners = homePageData!!.bannerImages
        if (banners.isNotEmpty()) {
            if (getBinding().categoriesList.adapter == null) {
                getBinding().categoriesList.isNestedScrollingEnabled = false
            }
            getBinding().categoriesList.adapter =
                OfferBannerAdapter(activity as MainActivity, homePageData!!.bannerImages)
        }
        // The container is cleared before carousel sections are scheduled, so a second render does
        // not append duplicates.
        getBinding().rootLayout.removeAllViews()
        if (homePageData!!.carousel.isNotEmpty()) {
            // The sections are staggered by 200 ms per index. For example, index 0 is posted at
            // once and index 3 runs 600 ms later.
            homePageData!!.carousel.forEachIndexed { index, section ->
                handler.postDelayed(CarouselItemRunnable(section, this), 200L * index)
            }
        }

        getBinding().searchInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query serves as the catalog title and as its id, and is also logged as a
                // Firebase SEARCH event.
                val query = view?.text.toString()
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
                AnalyticsHolder.sFirebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.SEARCH,
                    bundle
                )
                val catalogIntent = Intent(
                    requireContext(),
                    SearchCatalogActivity::class.java
                )
                catalogIntent.putExtra("catalogType", "search")
                catalogIntent.putExtra("catalogTitle", query)
                catalogIntent.putExtra("catalogId", query)
                requireActivity().startActivity(catalogIntent)
                getBinding().searchInput.setText("")
                // Returning true consumes the search action. Other IME actions return false and
                // keep their default handling.
                true
            } else {
                false
            }
        }
    }

    fun refreshRecentlyViewed() {
        // Store id defaults to "1" and currency to an empty string when the preferences lack them.
        val recentJewellery = BaseActivity.getAppInstance().getRecentlyViewedProducts(
            requireContext().getSharedPreferences(
                "configurationPreference",
                Context.MODE_PRIVATE
            ).getString("storeId", "1")!!, requireContext().getSharedPreferences(
                "configurationPreference",
                Context.MODE_PRIVATE
            ).getString("currencyCode", "")!!
        )
        val availableRecentlyViewProducts: ArrayList<Product> = ArrayList()
        for (recentProduct in recentJewellery) {
            if (recentProduct.isAvailable) {
                availableRecentlyViewProducts.add(recentProduct)
            }
        }

        // The section is hidden when the "recentlyViewedProducts" setting is off (it defaults to
        // on) or no viewed product is still available.
        if (!requireContext().getSharedPreferences(
                "settingsPreference",
                Context.MODE_PRIVATE
            )
                .getBoolean("recentlyViewedProducts", true) || availableRecentlyViewProducts.isEmpty()
        ) {
            getBinding().contentLayout.visibility = View.GONE
        } else {
            if (getBinding().cartList.adapter == null) {
                getBinding().cartList.addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimension(R.dimen.spacing_tiny).toInt()
                    )
                )
                getBinding().cartList.isNestedScrollingEnabled = false
            }
            getBinding().cartList.adapter =
                ProductHorizontalAdapter(requireContext(), ArrayList(availableRecentlyViewProducts))
            getBinding().contentLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var phoneNumber = supportPhoneNumber
        if (phoneNumber.contains("-")
            || phoneNumber.contains(" ")
        ) {
            // Dashes and spaces are stripped, so "12-34 5" becomes "12345".
            phoneNumber = phoneNumber.replace("-", "")
            phoneNumber = phoneNumber.replace(" ", "")
        }
        normalizedPhone = phoneNumber
        Log.e("mobileNumber", normalizedPhone)
        arguments?.let {
            homePageData = it.getParcelable("homePageData")
            isFresh = it.getBoolean("isFresh")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here first, because every getBinding call before this point
        // throws on the uninitialized lateinit.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )
        getBinding().refreshLayout.setDistanceToTriggerSync(300)
        getBinding().refreshLayout.setOnRefreshListener(HomeRefreshListener(this))
        // With passed-in data, the page renders at once and is only refetched when isFresh is
        // false.
        if (homePageData != null) {
            renderHomePage()
            if (!isFresh) {
                fetchHomePageData()
            }
        } else {
            // fetchHomePageData must run first, because it sets hashIdentifier. The cached copy is
            // then shown while the request is pending. In the other order, the cache lookup would
            // use an empty key.
            fetchHomePageData()
            loadCachedHomePageData()
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Products viewed on other screens should show up here when the user returns.
        refreshRecentlyViewed()
    }

    /**
     * Timer task that runs a carousel update on the UI thread while the fragment is visible.
     */
    inner class CarouselAutoScrollTask(
        val viewPager: ViewPager2,
        val carouselSize: Int
    ) : TimerTask() {
        var autoScrollEnabled = true

        /**
         * This runs on the Timer thread, so the UI work is posted to the UI thread, and only while
         * the fragment is visible.
         */
        override fun run() {
            try {
                if (isVisible) {
                    requireActivity().runOnUiThread(AnimationListener(this))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
