/*
 * Shows the stores for the saved store id, fetched with Retrofit and RxJava and backed by a cached
 * response under an MD5 key. onCreate starts the network load, then at once renders any cached
 * JSON for the same key, so the list can appear before the request returns. The request sends the
 * stored ETag. A successful response replaces the list through showStores. A failure or
 * unsuccessful body opens an error dialog whose buttons go to StoresDialogListener with a numeric
 * flag.
 */
package com.lanlalia.lanlalia.activities

import app.adapter.StoresAdapter
import android.content.Context
import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.host.ActivityHost
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import app.databinding.ProductsListBinding
import app.ui.fragments.EmptyStateFragment
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.listeners2.StoresDialogListener
import app.models.ApiResponse
import app.observer.ApiClient
import app.observer.ResponseObserver
import retrofit2.HttpException
import app.storelocator.LocationsResponse
import java.net.HttpURLConnection

class StoresActivity : BaseActivity() {
    /**
     * Holds the refresh state, the bound response (adapterHolder), the RecyclerView and the view
     * model; it is assigned in onCreate before loadStores uses it.
     */
    lateinit var mContentViewBinding: ProductsListBinding

    companion object {
        /**
         * Flag for the try-again button; dismiss passes 1 and the failure dialog passes 2.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_stores) as ProductsListBinding
        supportActionBar?.title = getString(R.string.activity_stores)

        loadStores()

        // Must run after loadStores, which assigns mHashIdentifier in this class, so the cache is
        // read under the current store's key.
        val response = storage.getCachedResponse(mHashIdentifier)
        if (!response.isBlank()) {
            showStores(mGson.fromJson(response, LocationsResponse::class.java))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    fun loadStores() {
        mContentViewBinding.setRefreshing(true)
        // Key for both the cache and the ETag: MD5 of "getStores" plus the saved storeId, so a
        // missing storeId hashes "getStores1".
        mHashIdentifier = UiUtils.md5Hex("getStores" + getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!)

        val eTag = storage.getETag(mHashIdentifier)
        val apiServices = ApiClient.RetrofitProvider.getMainRetrofit()!!.create(ApiDetails::class.java)

        // Work runs on the io scheduler and callbacks on the main thread, so onError and onNext
        // can touch the binding directly.
        apiServices.getStores(eTag, getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : ResponseObserver<LocationsResponse>(this, false) {
                override fun onError(error: Throwable) {
                    super.onError(error)
                    mContentViewBinding.setRefreshing(false)
                    // Cached stores are already shown when offline or not modified
                    if (!ErrorMessages.isOnline(this@StoresActivity) || (error is HttpException && error.code() == HttpURLConnection.HTTP_NOT_MODIFIED)) {
                        // Returns only when a response is already bound; with nothing bound, the
                        // dialog appears even when offline or not modified.
                        if (mContentViewBinding.adapterHolder != null)
                            return
                    }
                    DialogHelper.showDialog(
                        this@StoresActivity, getString(R.string.error), ErrorMessages.getErrorMessage(this@StoresActivity, error), false,getString(R.string.try_again),
                        StoresDialogListener(this@StoresActivity, DEFAULT_FLAG),getString(R.string.dismiss),
                        StoresDialogListener(this@StoresActivity, 1)
                    )
                }

                override fun onNext(response: LocationsResponse) {
                    super.onNext(response)
                    mContentViewBinding.setRefreshing(false)
                    if (response.success) {
                        showStores(response)
                    } else {
                        onFailureResponse(response)
                    }
                }
            })
    }

    override fun onFailureResponse(response: Any) {
        super.onFailureResponse(response)
        val errorResponse = response as ApiResponse
        // A "customerNotExist" error shows no dialog; any other failure shows the server message
        // with one OK button (flag 2) and no second button.
        if (errorResponse.otherError != "customerNotExist")
            DialogHelper.showDialog(
                this, getString(R.string.error), errorResponse.message, false,
                getString(R.string.ok), StoresDialogListener(this, 2), "", null)
    }

    fun showStores(response: LocationsResponse) {
        mContentViewBinding.setAdapter(response)
        // An empty list leaves the empty-state fragment and the previous RecyclerView adapter
        // untouched.
        if (!mContentViewBinding.adapterHolder!!.locatiosList.isEmpty()) {

            val emptyFragment =
                supportFragmentManager.findFragmentByTag(EmptyStateFragment::class.java.simpleName)
            if (emptyFragment != null) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(emptyFragment)
                    .commit()
            }

            mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mContentViewBinding.recyclerView.adapter = StoresAdapter(this, mContentViewBinding.adapterHolder!!.locatiosList)

        }



        // Runs whether or not the list is empty, so the view model is rebound on every call,
        // cached render and network refresh alike.
        mContentViewBinding.setViewModel(ActivityHost(this, 4))
    }

}
