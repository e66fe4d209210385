/*
 * Shows a paged product catalog. loadCatalog builds an MD5 cache key from the store, quote,
 * customer token, type, category, page, sort and filter, then sends the request with the stored
 * ETag. A response goes to showProducts; when the device is offline or the server answers 304, the
 * cached body is used instead. showProducts replaces the list on page 1 and appends on later
 * pages, then increments pageNumber, so each shown page advances the next request. showEmpty is
 * set true when a request starts and false when it ends, and CatalogScrollListener reads it before
 * asking for another page.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CatalogProductAdapter
import app.adapter.CriteriaDataAdapter
import app.databinding.CollapsingListBinding
import app.form.CatalogProductsResponseModel
import app.handler.CatalogActionListener
import app.helpers.DeviceUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.observer.ApiClient
import app.observer.ResponseObserver
import app.ui.fragments.EmptyStateFragment
import app.ui.fragments.ViewCacheFragment
import com.google.gson.JsonSyntaxException
import com.lanlalia.arcore.activities.ArActivity
import com.lanlalia.arcore.activities.CameraWithImageActivity
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import org.json.JSONArray
import retrofit2.HttpException
import java.util.HashMap

/**
 * Sort and filter changes arrive through SortFilterListener, and onResume starts loading, so each
 * return to the screen requests with whatever pageNumber, sort and filter are currently held.
 */
class CatalogFragment : ViewCacheFragment(), SortFilterListener {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Inflated in onCreateView; every other method reads it, so none of them may run before
     * onCreateView.
     */
    lateinit var mContentViewBinding: CollapsingListBinding
    /**
     * Rebuilt on each first-page load in showProducts; later pages only notify it of inserted
     * rows.
     */
    lateinit var adapter: CatalogProductAdapter
    /**
     * Key of the latest loadCatalog request; both the ETag and the cached body are looked up by
     * it, so onError and loadCachedCatalog read the entry of the most recent request.
     */
    var hashIdentifier = ""
    /**
     * Next page to request: starts at 1, is reset to 1 by sort and filter changes and is
     * incremented by showProducts after each page it shows.
     */
    var pageNumber = 1
    var type: String = ""
    var categoryId = "115"
    /**
     * Sent with the request and part of the cache key; an empty filterData also decides whether
     * layered categories are replaced and whether the bottom bar is hidden.
     */
    var sortData: JSONArray = JSONArray()
    var filterData: JSONArray = JSONArray()
    var attrMap: HashMap<String, String> = HashMap()

    /**
     * Restarts at page 1 and shows the footer only while a sort is set, so an empty array hides
     * it.
     */
    override fun onSortApplied(sortArray: JSONArray) {
        sortData = sortArray
        pageNumber = 1
        mContentViewBinding.showFooter = sortData.length() > 0
        loadCatalog()
    }

    /**
     * Request runs on the io scheduler and its result is observed on the main thread, so the
     * callbacks below may touch the binding directly.
     */
    fun loadCatalog() {
        mContentViewBinding.showEmpty = true
        val context = requireContext()
        // The key joins a fixed prefix with every value that changes the response, so a different
        // page, sort or filter gets its own ETag and cached body.
        val mStringBuilder = StringBuilder("getCatalogProductData")
        mStringBuilder.append(DeviceUtils.CheckoutUtils.getStoreId(context))
                .append(DeviceUtils.CheckoutUtils.getQuoteId(context))
                .append(DeviceUtils.CheckoutUtils.getCustomerToken(context))
                .append(type)
                .append(categoryId)
                .append(pageNumber)
                .append(sortData)
                .append(filterData)
        hashIdentifier = UiUtils.helpers.md5Hex(mStringBuilder.toString())
        (context as BaseActivity).mHashIdentifier = hashIdentifier
        // Sending the saved ETag lets the server answer 304 when nothing changed; that answer
        // arrives in onError and is served from the cache.
        val eTag = BaseActivity.databaseHandler.getETag(hashIdentifier)
        ApiClient.RetrofitProvider.mainRetrofit!!
                .create(ApiDetails::class.java)
                .getCatalogProductData(eTag, DeviceUtils.CheckoutUtils.getStoreId(context),
                        DeviceUtils.CheckoutUtils.getQuoteId(context), DeviceUtils.CheckoutUtils.getCustomerToken(context),
                        DeviceUtils.CheckoutUtils.getCurrencyCode(context), UiUtils
                        .helpers
                        .screenWidth, UiUtils.helpers.screenDensity, type, categoryId, pageNumber, sortData, filterData)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(object : ResponseObserver<CatalogProductsResponseModel>(requireContext(), false) {

                    // A delivered body ends the load; on failure the server message is shown, and
                    // retry calls loadCatalog again with the same page, sort and filter.
                    override fun onNext(catalogProductsResponseModel: CatalogProductsResponseModel) {
                        super.onNext(catalogProductsResponseModel)
                        mContentViewBinding.showEmpty = false
                        if (catalogProductsResponseModel.success) {
                            showProducts(catalogProductsResponseModel)
                        } else {
                            DialogHelper.showDialog(requireActivity() as MainActivity,
                                    getString(R.string.error), catalogProductsResponseModel.message, false,
                                    getString(R.string.try_again),
                                    { _, _ -> loadCatalog() },
                                    getString(R.string.dismiss),
                                    { dialogInterface, _ -> dialogInterface.dismiss() })
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val cachedResponse = BaseActivity.databaseHandler.getCachedResponse(hashIdentifier)

                        // The cache is used only if a non-blank body exists for this key and the
                        // device is offline or the server answered 304; every other failure shows
                        // an error dialog with retry.
                        if ((!ErrorMessages.isOnline(requireContext()) || (e is HttpException
                                        && e.code() == 304)) && !cachedResponse.isBlank()) {
                            try {
                                loadCachedCatalog()
                            } catch (exception: JsonSyntaxException) {
                                // the cached response no longer parses: clear the cached table and reload
                                val databaseHandler = BaseActivity.databaseHandler
                                // delete with a null where clause removes every row of the
                                // handler's table, not just this key's entry, before the reload.
                                val writableDatabase: SQLiteDatabase? = databaseHandler.writableDatabase
                                writableDatabase?.delete(databaseHandler.tableName, null, null)
                                loadCatalog()
                            }

                        } else {
                            DialogHelper.showDialog(requireActivity() as MainActivity, getString(R.string.error),
                                    ErrorMessages.getErrorMessage(requireContext(), e),
                                    false, getString(R.string.try_again),
                                    { _, _ -> loadCatalog() }, getString(R.string.dismiss),
                                    { dialogInterface, _ -> dialogInterface.dismiss() })
                        }

                        // Clears the in-flight flag so the scroll listener may request pages
                        // again.
                        mContentViewBinding.showEmpty = false
                    }
                })
    }

    /**
     * Parses the body cached under the current key and shows it only if it has products; a
     * malformed body throws JsonSyntaxException to the caller, which onError handles by clearing
     * the table.
     */
    fun loadCachedCatalog() {
        val mCachedResponse = BaseActivity.databaseHandler.getCachedResponse(hashIdentifier)

        if (!mCachedResponse.isBlank()) {
            val catalogProductsResponseModel = BaseActivity.mGson
                    .fromJson(mCachedResponse, CatalogProductsResponseModel::class.java)

            if (!catalogProductsResponseModel.productList.isEmpty()) {
                showProducts(catalogProductsResponseModel)
            }
        }
    }

    /**
     * Restarts at page 1; when the array is not empty its element 0 must be a JSONArray, and the
     * header shows only if that array has entries, while an empty filter array leaves showHeader
     * unchanged.
     */
    override fun onFilterApplied(filterArray: JSONArray, attrMap: HashMap<String, String>) {
        filterData = filterArray
        this.attrMap = attrMap
        pageNumber = 1
        if (filterArray.length() > 0) {
            mContentViewBinding.showHeader = filterData.getJSONArray(0).length() > 0
        }
        loadCatalog()
    }

    /**
     * Page 1 replaces the header item and the adapter, and later pages append to the existing
     * header's product list; either way pageNumber advances, so the next load asks for the
     * following page.
     */
    fun showProducts(catalogProductsResponseModel: CatalogProductsResponseModel) {

        // Layered categories are taken only from unfiltered responses, so the list stays as it was
        // while a filter is applied.
        if (filterData.length() == 0) {
            // getting the layered categories here
            mContentViewBinding.itemList = catalogProductsResponseModel.layeredData
        }

        if (pageNumber == 1) {
            //setting the header item and its action listener
            mContentViewBinding.headerItem = catalogProductsResponseModel
            mContentViewBinding.footerItem = CatalogActionListener(this)

            // An empty first page hides the bottom bar only when unfiltered; when a filter
            // produced the empty result, the bar stays visible.
            if (mContentViewBinding.headerItem!!.productList.isEmpty()) {
                if (filterData.length() == 0) {
                    mContentViewBinding.bottomBar.visibility = View.GONE
                }

                //empty screen, added once while it stays
                if (childFragmentManager.findFragmentByTag(EmptyStateFragment::class.java.simpleName) == null) run {
                    val childFragmentManager = childFragmentManager
                    val emptyStateTransaction = childFragmentManager.beginTransaction()
                    val emptyFragmentTitle = getString(R.string.empty_product_catalog)
                    val emptyFragmentSubTitle = getString(R.string.try_different_category_or_search_keyword_maybe)
                    val emptyStateFragment = EmptyStateFragment()
                    val bundleFragmentSubtitle = Bundle()
                    bundleFragmentSubtitle.putString("emptyFragmentDrawableId", "empty_cart.json")
                    bundleFragmentSubtitle.putString("emptyFragmentTitleId", emptyFragmentTitle)
                    bundleFragmentSubtitle.putString("emptyFragmentSubtitleId", emptyFragmentSubTitle)
                    bundleFragmentSubtitle.putBoolean("hideContinueShoppingBtn", false)
                    emptyStateFragment.arguments = bundleFragmentSubtitle
                    // Added to the back stack under its tag so that popBackStackImmediate in the
                    // non-empty branch can remove it again.
                    emptyStateTransaction
                            .add(R.id.product_list_container, emptyStateFragment, EmptyStateFragment::class.java.simpleName)
                            .addToBackStack(EmptyStateFragment::class.java.simpleName)
                    emptyStateTransaction.commit()
                }//end scope
            } else {
                // A non-empty first page pops the back stack once to remove the empty state added
                // by an earlier load.
                if (childFragmentManager.findFragmentByTag(EmptyStateFragment::class.java.simpleName) != null) {
                    childFragmentManager.popBackStackImmediate()
                }

                // showing the criteria data
                mContentViewBinding.mainList.adapter = CriteriaDataAdapter(requireContext(), mContentViewBinding.headerItem!!.criteriaData)

                // Layout manager and scroll listener are set only while the list has no adapter,
                // so repeated first-page loads do not add a second listener; view type 2, also the
                // default when unset, gives a two-column grid, and any other value gives a single
                // column.
                if (mContentViewBinding.sideList.adapter == null) {
                    if (requireContext().getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
                                    .getInt("catalogViewType", 2)
                            == 2) {
                        mContentViewBinding.sideList.layoutManager = GridLayoutManager(requireContext(), 2)
                    } else {
                        mContentViewBinding.sideList.layoutManager = LinearLayoutManager(requireContext())
                    }

                    mContentViewBinding.sideList.addOnScrollListener(CatalogScrollListener(this))
                }
                val catalogViewType = requireContext().getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
                        .getInt("catalogViewType", 2)
                // Each first page gets a new adapter built on the header item's product list, with
                // the view type read again from the preference.
                adapter = CatalogProductAdapter(requireContext(), mContentViewBinding.headerItem!!
                        .productList, catalogViewType)

                mContentViewBinding.sideList.adapter = adapter
                mContentViewBinding.sideList.adapter!!.notifyDataSetChanged()
            }
        } else {
            // Later pages are added to the list held by the header item, which the scroll listener
            // compares against totalCount.
            mContentViewBinding.headerItem!!.productList.addAll(catalogProductsResponseModel.productList)

            if (mContentViewBinding.sideList.adapter != null) {
                // The inserted range starts at the old size: 20 products plus a page of 10 gives a
                // size of 30, so positions 20 to 29 are notified.
                mContentViewBinding.sideList.adapter?.notifyItemRangeInserted(
                        mContentViewBinding.headerItem!!.productList.size
                                - catalogProductsResponseModel.productList.size,
                        catalogProductsResponseModel.productList.size)
            }
        }
        pageNumber++
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root.
        mContentViewBinding = inflate(inflater, R.layout.fragment_catalog,
                        container, false)
        return mContentViewBinding.root
    }

    /**
     * Clears the activity's shared disposable set, which ends every subscription held in it, not
     * only this fragment's; the set stays usable for later subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        (context as BaseActivity).mCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all returns true for an empty grantResults array, so an empty result also counts as
        // granted here.
        val permissionGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        // Only request code 1011 opens the AR view, always for the first product in the list:
        // arType "3D" opens ArActivity and any other value opens CameraWithImageActivity, each
        // given the product's name and model URL.
        if (permissionGranted && requestCode == 1011) {
            val intent = if (mContentViewBinding.headerItem!!.productList[0].arType == "3D") {
                Intent(requireActivity(), ArActivity::class.java)
            } else {
                Intent(requireActivity(), CameraWithImageActivity::class.java)
            }
            intent.putExtra("productName", mContentViewBinding.headerItem!!.productList[0].name)
            intent.putExtra("arModelUrl", mContentViewBinding.headerItem!!.productList[0].arModelUrl)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, using the current pageNumber, sort and filter.
        loadCatalog()
    }

    /**
     * The cache key is built by each loadCatalog from the request it sends, so sort, filter and
     * page state select which cached response and ETag are used.
     */
    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the first request and its cache key already use this
        // type.
        type = "category"
        val query = requireContext().getString(R.string.deal)
    }
}
