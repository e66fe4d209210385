/*
 * Runs a paged product search for the title passed in the launching intent and shows the results
 * in a grid or list. handleIntent picks the search key from the store code, reads the intent
 * extras and sets the toolbar title, then calls loadCatalogProducts. That method asks for 30
 * records at offset pageNumber * 30 and hands the first query result to showCatalogResults. On the
 * first page, showCatalogResults builds the adapter and the scroll listener; later pages append to
 * the bound header's records, and pageNumber then advances. The sort and filter callbacks and
 * onNewIntent reset pageNumber first, so their reload replaces the list, and a failed request
 * falls back to a cached response or a retry dialog.
 */
package com.lanlalia.lanlalia.activities

import app.adapter.CatalogAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.AddressNavigator
import com.lanlalia.lanlalia.network.ApiSearch
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage
import app.dashboard.SortFilterListener
import app.databinding.ToolbarListBinding
import app.ui.fragments.EmptyStateFragment
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.UiUtils as UiHelpers
import app.helpers.ErrorMessages.getErrorMessage
import app.helpers.ErrorMessages.isOnline
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import klevu.KlevuContext
import klevu.KlevuQueryTerm
import klevu.KlevuRecordQuery
import klevu.KlevuSearchConfig
import app.listeners2.SearchCatalogDialogListener
import androidx.recyclerview.widget.RecyclerView
import app.models.ApiResponse
import app.observer.ApiClient
import app.observer.ResponseObserver
import org.json.JSONArray
import retrofit2.HttpException
import app.search2.Record as ProductRecord
import app.search2.QueryResult
import app.search2.SearchResult

@Suppress("DEPRECATION")
class SearchCatalogActivity : BaseActivity(), SortFilterListener {
    
    /**
     * Assigned in onCreate before handleIntent runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContentViewBinding: ToolbarListBinding
    /**
     * Chosen in handleIntent from the storeCode preference and sent as the only entry of the
     * request's KlevuContext list.
     */
    var klevuSearchId : String = ""

    /**
     * Doubles as the search term and the toolbar title; it stays empty on first launch when the
     * intent lacks the required extras.
     */
    var catalogTitle : String = ""
    /**
     * Assigned only when showCatalogResults shows a first page, so productsAdapter throws if it is
     * read before the first response arrives.
     */
    lateinit var adapter : CatalogAdapter
    var sortArray    : JSONArray        = JSONArray()
    var filterArray  : JSONArray        = JSONArray()
    /**
     * Index of the next page to request; showCatalogResults increments it after each page it
     * shows, and 0 means the next result replaces the list.
     */
    var pageNumber   : Int              = defaultPageIndex
    /**
     * True when the intent has a fromNotification extra, whatever its value; it is re-read on
     * every handled intent.
     */
    var fromNotification: Boolean = false

    override fun onSortApplied(sortArray: JSONArray) {
        
        this.sortArray = sortArray
        // A new sort restarts paging from defaultPageIndex, so the next load replaces the
        // results.
        pageNumber     = defaultPageIndex
        // hasMoreItems becomes true only when the applied sort array is not empty.
        mContentViewBinding.hasMoreItems = this.sortArray.length() > 0
        loadCatalogProducts(catalogTitle,klevuSearchId)
    }

    override fun onFilterApplied(filterArray: JSONArray,attrMap : HashMap<String,String>) {
        
        this.filterArray = filterArray
        // Like onSortApplied, this resets to defaultPageIndex, so the reload replaces the
        // results.
        pageNumber       = defaultPageIndex


        if (this.filterArray.length() > 0){
            // getJSONArray(0) throws JSONException if the first element is not an array; empty
            // reflects whether that inner array has entries.
            mContentViewBinding.empty = this.filterArray.getJSONArray(0).length() > 0
        }


        loadCatalogProducts(catalogTitle,klevuSearchId)
    }

    override fun onBackPressed() {
        if(fromNotification){
            val mainIntent = Intent(this, MainActivity::class.java)
            // Clearing the task makes MainActivity the new root, which also removes this activity
            // instead of returning to an earlier screen.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mainIntent)
        }else{
            super.onBackPressed()
        }

    }

    /** The screen's binding and its product adapter, as the layout's grid/list toggle reads them. */
    fun getBinding() = mContentViewBinding

    val productsAdapter: CatalogAdapter get() = adapter

    companion object {

        /**
         * showCatalogResults tests pageNumber against a literal 0, so this constant has to stay 0
         * for resets to reach the first-page branch.
         */
        const val defaultPageIndex: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        
        super.onCreate(savedInstanceState)
        
        mContentViewBinding  = DataBindingUtil.setContentView(this, R.layout.activity_search_catalog)
        // The binding has to exist first, because handleIntent sets its toolbar as the action bar.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {

        super.onNewIntent(intent)
        // Drops any empty-state fragment from the previous search before the new one loads.
        removeResultsFragment()
        pageNumber = defaultPageIndex
        // The new intent goes straight to handleIntent; a null intent throws here.
        handleIntent(intent!!)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (grantResult in grantResults) {
        }
    }

    fun loadCatalogProducts(term: String, code: String) {
        
        // refreshing stays true until onNext or onError clears it, and while it is true the scroll
        // listener requests no further pages.
        mContentViewBinding.refreshing = true
        
        // Key under which this search's response is cached
        mHashIdentifier = UiHelpers.md5Hex("searchCatalogProductData" +
                CheckoutUtils.customerId(this) +
                CheckoutUtils.storeCode(this) +
                CheckoutUtils.deviceId(this) +
                term
        )
        // Page size is 30, so pageNumber 2 gives offset 60, the 61st to 90th results.
        val offset : Int = (pageNumber * 30)

        // The double-bang throws if the search Retrofit instance is null.
        val apiInterface = ApiClient.RetrofitProvider.getSearchRetrofit()!!.create(ApiSearch::class.java)

        // The body carries the key as context and a single productSearch record query of type
        // SEARCH, limited to 30 records of type KLEVU_PRODUCT at the computed offset.
        apiInterface
                .getSearch(
                        mapOf(
                                "context" to KlevuContext(listOf(code)),
                                "recordQueries" to listOf(
                                        KlevuRecordQuery(
                                                "productSearch",
                                                KlevuSearchConfig(
                                                        30,
                                                        offset,
                                                        KlevuQueryTerm(term),
                                                        listOf("KLEVU_PRODUCT")
                                                ),
                                                "SEARCH"
                                        )
                                )
                        )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResponseObserver<SearchResult>(this, false) {

                    override fun onNext(catalogProductsResponseModel: SearchResult) {
                        
                        super.onNext(catalogProductsResponseModel)
                        mContentViewBinding.refreshing = false

                        // Only a 200 response code is shown, and only the first query result is
                        // used; an empty queryResults list throws.
                        if (catalogProductsResponseModel.meta.responseCode == 200) {
                            showCatalogResults(catalogProductsResponseModel.queryResults.get(0))
                        } else {

                            // When the response carries no otherError, a stand-alone ApiResponse
                            // with "Error" in both fields is passed on instead.
                            var apiResponse  = ApiResponse()

                            apiResponse.message    = "Error"
                            apiResponse.otherError = "Error"
                            onFailureResponse(
                                    if (catalogProductsResponseModel.otherError.isNullOrEmpty())
                                        apiResponse
                                    else
                                        catalogProductsResponseModel.otherError
                            )
                        }
                    }

                    override fun onError(e: Throwable) {

                        super.onError(e)

                        mContentViewBinding.refreshing = false
                        // Read by the key computed at the start of this call.
                        val response = getDatabase().getCachedResponse(mHashIdentifier)

                        // Offline or not modified: fall back to the cached response if there is one
                        if ((!isOnline(this@SearchCatalogActivity)
                                        || (e is HttpException && e.code() == 304))
                                && response.isNotBlank()) {
                            
                            // The cached text is parsed as a QueryResult and shown at the current
                            // pageNumber, just like a live page.
                            showCatalogResults(mGson.fromJson(response, QueryResult::class.java))
                        } else {
                            
                            // Both buttons get a SearchCatalogDialogListener, created with 0 for
                            // try-again and 1 for dismiss.
                            DialogHelper.showAlertDialog(
                                    this@SearchCatalogActivity,
                                    getString(R.string.error),
                                    getErrorMessage(this@SearchCatalogActivity, e),
                                    false,
                                    getString(R.string.try_again),
                                    SearchCatalogDialogListener(this@SearchCatalogActivity, 0),
                                    getString(R.string.dismiss),
                                    SearchCatalogDialogListener(this@SearchCatalogActivity, 1)
                            )
                        }
                    }
                })
    }

    fun showCatalogResults(queryResult: QueryResult) {
        
        // Tracked for every page shown, including later pages and cached fallbacks, with the term
        // and total result count.
        WebEngage.get().analytics().track("Product Searched", hashMapOf(
                "Search Keyword" to queryResult.meta.searchedTerm,
                "Item Count" to queryResult.meta.totalResultsFound
        ))

        var firebaseAnalytics = logger.firebaseAnalytics

        val params = Bundle()
        params.putString("Search Keyword", queryResult.meta.searchedTerm)
        // The count is stored as a string in the Bundle.
        params.putString("Item Count", queryResult.meta.totalResultsFound.toString())

        firebaseAnalytics.logEvent("Search - Android", params);

        // Page 0 rebuilds the list from this result; any other page appends to the records already
        // bound.
        if (pageNumber == 0) {

            mContentViewBinding.header = queryResult

            // The adapter is null only before the first page this activity ever shows, so the
            // layout manager and scroll listener are added just once and reused after later
            // resets.
            if (mContentViewBinding.recyclerView.getAdapter() == null) {

                // The default value 2 gives a two-column grid; any other stored value gives a
                // vertical list.
                when (getSharedPreferences("configurationPreference", MODE_PRIVATE).getInt("catalogViewType", 2)) {

                    2    -> mContentViewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
                    else -> mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(this, 1, false)
                }

                mContentViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The next page is asked for when the last visible row is among the last 4
                        // loaded and more results exist than are loaded, unless a load is running.
                        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        val records = mContentViewBinding.header!!.records
                        // With 30 records loaded, 100 found and row 27 last visible, 27 > 26
                        // triggers the next page.
                        if (mContentViewBinding.refreshing != true && records.size < mContentViewBinding.header!!.meta.totalResultsFound && lastVisibleItem > records.size - 4)
                            loadCatalogProducts(catalogTitle, klevuSearchId)
                    }
                })
            }

            // The adapter is given the header's records list, the same list the later-page branch
            // appends to.
            adapter = CatalogAdapter(
                    this,
                    mContentViewBinding.header!!.records as ArrayList<ProductRecord>,
                    getSharedPreferences("configurationPreference", MODE_PRIVATE).getInt("catalogViewType", 2)
            )

            mContentViewBinding.recyclerView.adapter = adapter
            mContentViewBinding.header       = queryResult
            mContentViewBinding.catalogListener = AddressNavigator(this);

            // The empty-state fragment is tagged with its class name so removeResultsFragment can
            // find it again.
            if(queryResult.records.isEmpty()){
                supportFragmentManager.beginTransaction().add(
                    R.id.product_list_container,
                    EmptyStateFragment.newInstance("empty_cart.json", getString(R.string.empty_product_catalog),getString(R.string.try_different_category_or_search_keyword_maybe),false),
                    EmptyStateFragment::class.java.simpleName).commit()
            }else{
                removeResultsFragment()
            }


            // The subtitle shows the total found, not the number loaded so far.
            mContentViewBinding.subtitleText.text = getString(R.string.x_results_found, queryResult.meta.totalResultsFound)
        } else {

            (mContentViewBinding.header!!.records as ArrayList<ProductRecord>).addAll(queryResult.records)

            val adapter = mContentViewBinding.recyclerView.getAdapter()

            adapter?.notifyItemRangeChanged(
                    mContentViewBinding.header!!.records.size - queryResult.records.size,
                    mContentViewBinding.header!!.records.size
            )

            // Rebinds every row after the append.
            mContentViewBinding.recyclerView.adapter?.notifyDataSetChanged()
            

        }

        // Runs after both branches, so after the first page pageNumber is 1 and the next load uses
        // offset 30.
        ++pageNumber
    }

    /**
     * Does nothing when no empty-state fragment is attached; the removal commits asynchronously.
     */
    fun removeResultsFragment(){
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(EmptyStateFragment::class.java.simpleName)
        if(fragment != null){
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Called from onCreate and onNewIntent, and each call ends by starting a load at the current
     * pageNumber.
     */
    private fun handleIntent(intent: Intent) {

        // Arabic stores use their own search key
        klevuSearchId  = when(getSharedPreferences("configurationPreference", MODE_PRIVATE).getString("storeCode", "en")){

            "ar" -> "YOUR_KLEVU_API_KEY_AR"
            "ar-EG" -> "YOUR_KLEVU_API_KEY_AR"
            else -> "YOUR_KLEVU_API_KEY_DEFAULT"

        }
        when {
            
            // All three extras are required; otherwise a toast is shown and catalogTitle keeps its
            // previous value, which is empty on first launch.
            intent.hasExtra("catalogType") && intent.hasExtra("catalogTitle") && intent.hasExtra("catalogId") -> {

                fromNotification = intent.hasExtra("fromNotification")
                // These throw if an extra is present but its value is null.
                val catalogType = intent.getStringExtra("catalogType")!!
                catalogTitle = intent.getStringExtra("catalogTitle")!!
                val catalogId = intent.getStringExtra("catalogId")!!

            }

            else -> {
                val message = getString(R.string.something_went_wrong)
                if (message.isNotEmpty()) {
                    // Cancels any earlier toast so messages do not queue behind each other.
                    mToast?.cancel()
                    mToast = Toast.makeText(this, message, Toast.LENGTH_LONG)
                    mToast!!.show()
                }
            }
        }

        setSupportActionBar(mContentViewBinding.toolbar)

        var titleSpannable : Spannable  = SpannableString(catalogTitle)

        // The span covers the whole title, from 0 to its length, with the font loaded from assets.
        titleSpannable.setSpan(

                CalligraphyTypefaceSpan(TypefaceUtils.load(assets,"fonts/NeoSansArabicRegular.ttf")),
                0,titleSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        supportActionBar?.title = titleSpannable

        supportActionBar?.setElevation(0f)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loadCatalogProducts(catalogTitle, klevuSearchId)
    }

}
