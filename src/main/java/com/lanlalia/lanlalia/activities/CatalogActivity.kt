/*
 * Shows a product catalog screen. It reads the catalog type, title and id from the launching
 * intent, fills a horizontal strip of sub-categories for four fixed ids, sets the toolbar title
 * and then loads product data from the catalog API one page at a time. Each request is keyed by an
 * MD5 of the store, quote, token, catalog, page, sort and filter values, and that key selects both
 * the ETag sent with the request and the cached response used when a request fails.
 * handleProductsResponse builds the lists and adapters on page 1, appends rows on later pages and
 * advances page. The sort and filter callbacks reset page to 1 and reload, and openProductCamera
 * opens a camera screen for the product at selectedIndex.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.CategoryItem
import com.lanlalia.arcore.activities.ArActivity
import com.lanlalia.arcore.activities.CameraWithImageActivity
import app.adapter.CatalogProductAdapter
import app.adapter.FebOfferAdapter as ClusterOffersAdapter
import app.adapter.CriteriaDataAdapter
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import app.dashboard.SortFilterListener
import app.databinding.StoreListBinding2
import app.form.CatalogProductsResponseModel
import app.ui.fragments.EmptyStateFragment
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.model2.HomePageData
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.listeners2.CatalogInfiniteScrollListener
import app.listeners2.CatalogLoadMoreScrollListener
import app.listeners2.CatalogPagerScrollListener
import app.observer.ApiClient
import app.observer.ResponseObserver
import com.google.gson.JsonSyntaxException
import org.json.JSONArray
import retrofit2.HttpException
import retrofit2.Retrofit
import tabs.AccountViewModel

class CatalogActivity : BaseActivity(), SortFilterListener {

    /**
     * Index into binding.header.productList that openProductCamera reads. It is a public var set
     * from outside this class and starts at 0.
     */
    var selectedIndex: Int = INITIAL_INDEX
    /**
     * Set in readIntentExtras only from whether a "fromNotification" extra is present, whatever
     * its value. onBackPressed uses it to restart MainActivity instead of going back normally.
     */
    private var fromNotification: Boolean = false
    lateinit var binding: StoreListBinding2
    lateinit var adapter: CatalogProductAdapter
    /**
     * Next page to request, counted from 1. It is reset to 1 before every fresh load and
     * incremented once after each handled response, so it holds 2 once page 1 is shown.
     */
    var page: Int = 1
    private var catalogType: String = ""
    private var catalogTitle: String = ""
    /**
     * Sent as the catalog id by loadProducts and part of its cache key. Its value also decides
     * which sub-category strip readIntentExtras shows.
     */
    var catalogId: String = ""
    /**
     * Starts empty. loadProductsBySecondaryId sends it in place of catalogId, and on later page-1
     * loads it chooses between the pager and infinite scroll listeners.
     */
    var secondaryId = ""
    /**
     * Both arrays are appended to the cache key and sent with each request, so a change in either
     * gives a different key, ETag and cached entry.
     */
    var sortData: JSONArray = JSONArray()
    var filterData: JSONArray = JSONArray()

    /**
     * Replaced as a whole by onFilterApplied with the map it receives.
     */
    var attributes = HashMap<String, String>()
    /**
     * Kept so the attached listener can be removed before a replacement is added; without this the
     * list would hold both listeners.
     */
    private var storeScrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before readIntentExtras runs, because that method writes to
        // filterList and toolbar and starts loading.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catalog)

        readIntentExtras(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Removes any empty-state fragment left by the previous catalog before the new extras
        // trigger a reload. The intent must be non-null here, or the !! throws.
        removeEmptyFragment()
        readIntentExtras(intent!!)
    }

    override fun onBackPressed() {
        // When opened from a notification, back starts MainActivity in a new, cleared task instead
        // of finishing normally. The home page extras from this screen's own intent are passed on.
        if (fromNotification) {
            var homepageData: HomePageData? = null
            // Stays true when no homePageData extra arrived. If the extra is present, the flag is
            // read from the intent and defaults to false.
            var isFreshHomePageData = true
            if (this@CatalogActivity.intent.hasExtra("homePageData") == true) {
                homepageData = this@CatalogActivity.intent.getParcelableExtra("homePageData")!!
                isFreshHomePageData = this@CatalogActivity.intent.getBooleanExtra("isFreshHomePageData", false)
            }

            val mainIntent = Intent(this@CatalogActivity, MainActivity::class.java)
            // The homePageData extra is passed on only when this screen received one.
            homepageData?.let { mainIntent.putExtra("homePageData", it) }
            mainIntent.putExtra("isFreshHomePageData", isFreshHomePageData)
            // CLEAR_TASK with NEW_TASK finishes every activity in the current task, including this
            // one, before MainActivity starts.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mainIntent)
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // all returns true for an empty array, so an empty grantResults with request code 1011
        // also reaches openProductCamera.
        val didPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (didPermissionsGranted && requestCode == 1011) {
            openProductCamera()
        }
    }

    private fun readIntentExtras(intent: Intent) {
        // All three extras are required together; fromNotification is updated only on this branch.
        if (intent.hasExtra("catalogType") && intent.hasExtra("catalogTitle") && intent.hasExtra("catalogId")) {
            fromNotification = intent.hasExtra("fromNotification")
            catalogType = intent.getStringExtra("catalogType")!!
            catalogTitle = intent.getStringExtra("catalogTitle")!!
            catalogId = intent.getStringExtra("catalogId")!!
        } else {
            // When any of the three extras is missing, a long toast is shown and the fields keep
            // their previous values, which are empty strings on first launch. The method still
            // sets up the toolbar and loads products with those values.
            val message = getString(R.string.something_went_wrong)
            if (message.isNotEmpty()) {
                // Cancels the previous toast so a new one replaces it instead of waiting behind
                // it.
                mToast?.cancel()
                mToast = Toast.makeText(this@CatalogActivity, message, Toast.LENGTH_LONG)
                mToast!!.show()
            }
        }

        //region secondary Filters
        when (catalogId) {
            "1187", "1188", "1189", "1190" -> {
                // Only the four ids listed above show the strip. Any other id, including an empty
                // one, hides it.
                binding.filterList.visibility = View.VISIBLE

                // Each CategoryItem is built from a drawable and two strings. The list is rebuilt
                // on every call, so entries from an earlier catalog are not carried over.
                val data: ArrayList<CategoryItem> = arrayListOf<CategoryItem>()
                when (catalogId) {
                    "1187" -> {
                        data.add(CategoryItem(R.drawable.monitor_img, "Monitor", "مونيتور"))
                        data.add(CategoryItem(R.drawable.large_ha_img, "Larg H.A", "اجهزة منزلية كبيرة"))
                        data.add(CategoryItem(R.drawable.small_ha_image, "Small H.A", "اجهزة منزلية صغيرة"))
                        data.add(CategoryItem(R.drawable.labtop_img, "Laptops", "لابتوب"))
                        data.add(CategoryItem(R.drawable.mobile_img, "Mobiles", "موبايلات"))
                        data.add(CategoryItem(R.drawable.air_con_img, "Air-Cond", "تكيفات"))
                        data.add(CategoryItem(R.drawable.tablet_img, "Tablet", "تابلت"))
                        data.add(CategoryItem(R.drawable.tv_img, "TVs", "تليفزيونات"))
                    }
                    "1188" -> {
                        data.add(CategoryItem(R.drawable.personal_care_img, "Personal Care", "العناية الشخصية"))
                        data.add(CategoryItem(R.drawable.land_line_img, "Landline", "هواتف أرضية"))
                        data.add(CategoryItem(R.drawable.digitalcam_img, "Digital Cam", "كاميرات ديجيتال"))
                        data.add(CategoryItem(R.drawable.supplies, "Supplies", "أحبار"))
                        data.add(CategoryItem(R.drawable.playstation_img, "Playstation", "بلاي ستيشن"))
                        data.add(CategoryItem(R.drawable.storage_img, "Storage", "وسائط تخزين"))
                        data.add(CategoryItem(R.drawable.wearables_img, "Wearables", "الساعات الذكية"))
                        data.add(CategoryItem(R.drawable.group__14_, "Printer", "طابعات"))
                        data.add(CategoryItem(R.drawable.head_phone_img, "over Ear Headphone", "سماعات رأس"))
                        data.add(CategoryItem(R.drawable.in_ear_img, "In Ear Headphone", "سماعات أذن"))
                        data.add(CategoryItem(R.drawable.tws_img, "TWS", "سماعات tws"))
                    }
                    "1189" -> {
                        data.add(CategoryItem(R.drawable.mouse_img, "Mouse & keyboard", "ماوس وكيبورد"))
                        data.add(CategoryItem(R.drawable.network_img, "Network", "أجهزه شبكات"))
                        data.add(CategoryItem(R.drawable.gaming_img, "Gaming Acc", "اكسسورات جمينج"))
                        data.add(CategoryItem(R.drawable.speakers_img, "Sub-woofer", "صب ووفر"))
                        data.add(CategoryItem(R.drawable.portable_speakers, "Portable Speakers", "مكبرات صوت"))
                        data.add(CategoryItem(R.drawable.laptop_acc, "Laptop Acc", "اكسسورات لاب توب"))
                        data.add(CategoryItem(R.drawable.supplies_img, "Power", "باور"))
                        data.add(CategoryItem(R.drawable.tv_acc_img, "Tv Acc", "اكسسورات التلفزيون"))
                        data.add(CategoryItem(R.drawable.camera_img, "Camera", "كاميرات مراقبة"))

                        data.add(CategoryItem(R.drawable.software_img, "Software", "برامج وأنظمة تشغيل"))
                        data.add(CategoryItem(R.drawable.mobile_power_img, "Power Bank", "باور بانك"))
                        data.add(CategoryItem(R.drawable.chargers_img, "Chargers", "شواحن"))
                        data.add(CategoryItem(R.drawable.cables_img, "Mobile Cable", "كابلات موبايل"))
                    }
                    "1190" -> {
                        data.add(CategoryItem(R.drawable.covers_img, "Screens", "واقي للشاشة"))
                        data.add(CategoryItem(R.drawable.cover, "Covers", "جرابات"))
                        data.add(CategoryItem(R.drawable.bag_img, "Bags", "شنط مدارس ولاب توب"))
                        data.add(CategoryItem(R.drawable.cables_c4_img, "Cables", "كابلات"))
                    }
                }
                // A new adapter is created on each call, so addAll fills an empty items list.
                // notifyDataSetChanged is needed because items change after the adapter is
                // attached.
                binding.filterList.adapter = ClusterOffersAdapter(this@CatalogActivity)
                (binding.filterList.adapter as ClusterOffersAdapter).apply {
                    items.addAll(data)
                    notifyDataSetChanged()
                }
                binding.filterList.layoutManager = LinearLayoutManager(this@CatalogActivity, LinearLayoutManager.HORIZONTAL, false)
                binding.filterList.setHasFixedSize(true)
            }
            else -> {
                binding.filterList.visibility = View.GONE
            }
        }
        //endregion

        setSupportActionBar(binding.toolbar)

        val s = SpannableString(catalogTitle)
        val customTypeface = TypefaceUtils.load(assets, "fonts/NeoSansArabicRegular.ttf")
        // The span runs from 0 to the title's length, so every character uses the font loaded from
        // assets.
        s.setSpan(CalligraphyTypefaceSpan(customTypeface), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        supportActionBar?.apply {
            title = s
            elevation = 0f
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Reset so that a new intent starts from the first page even if later pages of an earlier
        // catalog were loaded.
        page = 1
        loadProducts()
    }

    override fun onSortApplied(sortArray: JSONArray) {
        // The new sort replaces the old one and paging restarts at 1. The loading flag is set only
        // when the array has entries.
        sortData = sortArray
        page = 1
        binding.setLoadingVisible(sortData.length() > 0)
        loadProducts()
    }

    override fun onFilterApplied(filterArray: JSONArray, attrMap: HashMap<String, String>) {
        filterData = filterArray
        attributes = attrMap
        page = 1
        // The empty flag changes only when the filter array has an element. It then follows
        // whether that first element, read as a JSON array, has entries. An empty filter array
        // leaves the flag unchanged.
        if (filterArray.length() > 0) {
            binding.setEmptyVisible(filterData.getJSONArray(0).length() > 0)
        }
        loadProducts()
    }

    fun loadProducts() {
        // Set to true before the request and back to false in both onNext and onError.
        binding.setErrorVisible(true)
        // Example: two requests that differ only in page, 1 versus 2, produce different strings
        // and different MD5 hashes. Each page therefore gets its own ETag and cached response.
        val identifier = StringBuilder("getCatalogProductData")
            .append(CheckoutUtils.getStoreId(this@CatalogActivity))
            .append(CheckoutUtils.getQuoteId(this@CatalogActivity))
            .append(CheckoutUtils.getCustomerToken(this@CatalogActivity))
            .append(catalogType)
            .append(catalogId)
            .append(page)
            .append(sortData)
            .append(filterData)
            .toString()
        // Stored in the shared field mHashIdentifier, which handleLoadError and loadCachedProducts
        // read later. A newer request overwrites it.
        mHashIdentifier = UiUtils.md5Hex(identifier)
        // The ETag stored locally under this key is sent as the first argument of the request.
        val eTag = getDatabase().getETag(mHashIdentifier)
        val retrofit: Retrofit = ApiClient.RetrofitProvider.mainRetrofit!!
        val apiService = retrofit.create(ApiDetails::class.java)
        apiService.getCatalogProductData(
            eTag, CheckoutUtils.getStoreId(this@CatalogActivity),
            CheckoutUtils.getQuoteId(this@CatalogActivity),
            CheckoutUtils.getCustomerToken(this@CatalogActivity),
            CheckoutUtils.getCurrencyCode(this@CatalogActivity),
            UiUtils.screenWidth, UiUtils.screenDensity, catalogType, catalogId, page, sortData, filterData
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(object : ResponseObserver<CatalogProductsResponseModel>(this, false) {
                // A response flagged as successful goes to handleProductsResponse. Otherwise a
                // dialog shows the server's message.
                override fun onNext(response: CatalogProductsResponseModel) {
                    super.onNext(response)
                    binding.setErrorVisible(false)
                    if (response.success) {
                        handleProductsResponse(response = response)
                    } else {
                        showResponseError(this@CatalogActivity, response = response)
                    }
                }

                // Errors go to handleLoadError, which shows a retry dialog or falls back to the
                // cached response for the current key.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setErrorVisible(false)
                    handleLoadError(this@CatalogActivity, e = e)
                }
            })
    }

    /**
     * Applies one page of results. The filter list in binding.items is replaced only while no
     * filter is applied, so applying a filter keeps the options the user chose from. Page 1
     * rebuilds the screen, and later pages append to the existing list.
     */
    private fun handleProductsResponse(response: CatalogProductsResponseModel) {
        //region Load Filter
        if (filterData.length() == 0) binding.items = response.layeredData
        //endregion

        if (page == 1) {
            // Page 1 replaces header with the whole response. Later pages append to
            // header.productList, so an earlier page 1 must have set header, or the !! throws.
            binding.header = response
            // A new AccountViewModel is bound on every page-1 response.
            binding.filter = AccountViewModel(this@CatalogActivity)
            // An empty first page shows the empty-state fragment instead of building the list
            // adapters.
            if (binding.header!!.productList.isEmpty()) {
                // The sort bar is hidden only when no filter is applied, so a filter that matches
                // nothing leaves the sort bar as it was.
                if (filterData.length() == 0) binding.sortBar.visibility = View.GONE
                supportFragmentManager.beginTransaction().apply {
                    // Any existing empty-state fragment is removed in the same transaction before
                    // the new one is added, so the container does not get a second one with this
                    // tag.
                    supportFragmentManager.findFragmentByTag(EmptyStateFragment::class.java.simpleName)?.let { remove(it) }
                    add(
                        R.id.product_list_container,
                        EmptyStateFragment.newInstance("empty_cart.json", getString(R.string.empty_product_catalog), getString(R.string.try_different_category_or_search_keyword_maybe), false),
                        EmptyStateFragment::class.java.simpleName
                    )
                }.commit()
            } else {
                removeEmptyFragment()
                // The criteria list is rebuilt from the new header on every non-empty page 1.
                binding.mainList.adapter = CriteriaDataAdapter(this@CatalogActivity, binding.header!!.criteriaData)

                // The layout manager and the load-more listener are set only on the first
                // successful page-1 load. Later page-1 loads, after sort, filter or a new intent,
                // replace the attached scroll listener with one chosen by secondaryId.
                if (binding.storeList.adapter == null) {
                    // Get saved catalog view type preference to set layout manager
                    val preferences: SharedPreferences = getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
                    // A missing preference defaults to 2, which gives a 2-column grid. Any other
                    // value gives a vertical list. The same value is read again for
                    // CatalogProductAdapter below.
                    val catalogViewType = preferences.getInt("catalogViewType", 2)

                    binding.storeList.layoutManager = if (catalogViewType == 2) {
                        GridLayoutManager(this@CatalogActivity, 2)
                    } else {
                        LinearLayoutManager(this@CatalogActivity, LinearLayoutManager.VERTICAL, false)
                    }

                    // The text of secondaryId is shown in a long toast only when it is non-empty.
                    if (secondaryId.isNotEmpty()) {
                        mToast?.cancel()
                        mToast = Toast.makeText(this@CatalogActivity, secondaryId, Toast.LENGTH_LONG)
                        mToast!!.show()
                    }

                    // The first listener is always the load-more one, whatever secondaryId holds.
                    storeScrollListener = CatalogLoadMoreScrollListener(this@CatalogActivity)
                    binding.storeList.addOnScrollListener(storeScrollListener!!)
                } else {
                    // The old listener is removed first so that only one scroll listener is
                    // attached.
                    storeScrollListener?.let { binding.storeList.removeOnScrollListener(it) }
                    // Example: secondaryId "273" gets CatalogPagerScrollListener, while "" or any
                    // id not listed gets CatalogInfiniteScrollListener.
                    storeScrollListener = when (secondaryId) {

                        "273", "651", "119", "122", "281", "282", "262", "131", "604", "660", "339", "144", "162", "893", "121", "188", "1123", "448", "132", "180", "152", "151", "249", "155", "146", "124", "521", "177", "185", "186", "171", "184", "173", "172", "182" -> CatalogPagerScrollListener(this@CatalogActivity)

                        else -> CatalogInfiniteScrollListener(this@CatalogActivity)
                    }
                    binding.storeList.addOnScrollListener(storeScrollListener!!)
                }
                // The adapter receives binding.header.productList. Later pages add to that same
                // list and then notify the adapter of the inserted range.
                adapter = CatalogProductAdapter(this@CatalogActivity, binding.header!!.productList, getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getInt("catalogViewType", 2))
                binding.storeList.adapter = adapter
            }
        } else {
            // Handle more products
            binding.header!!.productList.addAll(response.productList)
            // Example: page 1 held 20 products and page 2 brings 10. The list grows to 30, and the
            // insert is reported at position 20 with count 10.
            binding.storeList.adapter?.notifyItemRangeInserted(binding.header!!.productList.size - response.productList.size, response.productList.size)
        }
        // Runs for every handled response, including an empty page 1 and cached responses, so page
        // always moves past the page just handled.
        page++
    }


    /**
     * Follows the same request flow as loadProducts but uses secondaryId in place of catalogId,
     * both in the cache key and in the request. Responses go through the same handlers, and their
     * Try again buttons call loadProducts.
     */
    fun loadProductsBySecondaryId() {
        binding.setErrorVisible(true)
        val identifier = StringBuilder("getCatalogProductData")
            .append(CheckoutUtils.getStoreId(this@CatalogActivity))
            .append(CheckoutUtils.getQuoteId(this@CatalogActivity))
            .append(CheckoutUtils.getCustomerToken(this@CatalogActivity))
            .append(catalogType)
            .append(secondaryId)
            .append(page)
            .append(sortData)
            .append(filterData)
            .toString()
        // Overwrites the same mHashIdentifier field, so error handling and cache fallback use the
        // secondaryId key.
        mHashIdentifier = UiUtils.md5Hex(identifier)
        val eTag = getDatabase().getETag(mHashIdentifier)
        val retrofit: Retrofit = ApiClient.RetrofitProvider.mainRetrofit!!
        val apiService = retrofit.create(ApiDetails::class.java)
        apiService.getCatalogProductData(
            eTag, CheckoutUtils.getStoreId(this@CatalogActivity),
            CheckoutUtils.getQuoteId(this@CatalogActivity),
            CheckoutUtils.getCustomerToken(this@CatalogActivity),
            CheckoutUtils.getCurrencyCode(this@CatalogActivity),
            UiUtils.screenWidth, UiUtils.screenDensity, catalogType, secondaryId, page, sortData, filterData
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(object : ResponseObserver<CatalogProductsResponseModel>(this, false) {
                override fun onNext(response: CatalogProductsResponseModel) {
                    super.onNext(response)
                    binding.setErrorVisible(false)
                    if (response.success) {
                        handleProductsResponse(response = response)
                    } else {
                        showResponseError(this@CatalogActivity, response = response)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setErrorVisible(false)
                    handleLoadError(this@CatalogActivity, e = e)
                }
            })
    }


    /**
     * Reads the cached JSON stored under the current key. A blank string, or a parsed response
     * with no products, does nothing. Otherwise the response is handled like a network one,
     * including the page++. Parse exceptions are not caught here; they reach the catch blocks in
     * handleLoadError.
     */
    private fun loadCachedProducts() {
        val cachedResponse = getDatabase().getCachedResponse(mHashIdentifier)
        if (!cachedResponse.isBlank()) {
            val cachedProducts = mGson.fromJson(cachedResponse, CatalogProductsResponseModel::class.java)
            if (cachedProducts.productList.isNotEmpty()) {
                handleProductsResponse(response = cachedProducts)
            }
        }
    }

    private fun removeEmptyFragment() {
        // Commits a removal only when a fragment with this tag is found.
        supportFragmentManager.findFragmentByTag(EmptyStateFragment::class.java.simpleName)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    fun openProductCamera() {
        // Requires header to be set and selectedIndex to be inside productList; otherwise the !!
        // or the list index throws. An arType of "3D" opens ArActivity with the name and model
        // URL. Any other value opens CameraWithImageActivity, which also gets the thumbnail.
        if (binding.header!!.productList[selectedIndex].arType == "3D") {
            val intent = Intent(this@CatalogActivity, ArActivity::class.java)
            intent.putExtra("productName", binding.header!!.productList[selectedIndex].name)
            intent.putExtra("arModelUrl", binding.header!!.productList[selectedIndex].arModelUrl)
            startActivity(intent)

        } else {
            val intent = Intent(this@CatalogActivity, CameraWithImageActivity::class.java)
            intent.putExtra("productName", binding.header!!.productList[selectedIndex].name)
            intent.putExtra("productImage", binding.header!!.productList[selectedIndex].thumbNail)
            intent.putExtra("arModelUrl", binding.header!!.productList[selectedIndex].arModelUrl)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Starting value of selectedIndex.
         */
        private const val INITIAL_INDEX = 0
        /**
         * Chooses between a retry dialog and the cached response for the activity's current
         * mHashIdentifier.
         */
        private fun handleLoadError(activity: CatalogActivity, e: Throwable) {
            val cachedResponse: String = getDatabase().getCachedResponse(activity.mHashIdentifier)

            // Example: an HTTP 304 while the device is online makes isOnline false, so a non-blank
            // cache is shown without a dialog. Any other error while online shows the dialog even
            // when a cache exists.
            val isOnline = ErrorMessages.isOnline(activity) && (e !is HttpException || e.code() != 304)
            // When offline with a blank cache there is nothing to fall back on, so the dialog is
            // shown as well.
            if (isOnline || cachedResponse.isBlank()) {
                DialogHelper.showDialog(
                    activity, activity.getString(R.string.error),
                    ErrorMessages.getErrorMessage(activity, e),
                    false, activity.getString(R.string.try_again),
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Try again always calls loadProducts, which sends catalogId. Dismiss
                        // finishes the activity.
                        activity.loadProducts()
                    },
                    activity.getString(R.string.dismiss),
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity.finish()
                    }
                )
            } else {
                // Parsing the cached JSON can throw IllegalStateException or JsonSyntaxException. In that case the whole
                // cached-responses table is dropped, not just this entry.
                try {
                    // Shows the cached page, which also advances page like a network response.
                    activity.loadCachedProducts()
                } catch (e: IllegalStateException) {
                    // Clear the cached responses table.
                    val database = getDatabase()
                    // delete with a null where clause removes every row of the table.
                    database.writableDatabase?.delete(database.tableName, null, null)
                } catch (e: JsonSyntaxException) {
                    // Clear the cached responses table.
                    val database = getDatabase()
                    database.writableDatabase?.delete(database.tableName, null, null)
                }
            }
        }

        /**
         * Shown when the server replies but does not flag success. The dialog text is the
         * response's own message, and the buttons behave as in handleLoadError.
         */
        private fun showResponseError(activity: CatalogActivity, response: CatalogProductsResponseModel) {
            DialogHelper.showDialog(
                activity, activity.getString(R.string.error),
                response.message,
                false, activity.getString(R.string.try_again),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Retrying restarts loadProducts with the current page, sort and filter
                    // values.
                    activity.loadProducts()
                },
                activity.getString(R.string.dismiss),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    activity.finish()
                }
            )
        }
    }
}
