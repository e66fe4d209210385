/*
 * Requests the store's popular search terms when the screen is created. On success it binds the
 * whole response to the layout and builds a new SearchTermAdapter over its termList. The loading
 * flag is raised before the request and lowered in both onNext and onError, so it never stays on
 * once the call ends. A failed response or an error opens an alert dialog whose buttons go to
 * SearchTermsDialogListener with this activity.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.adapter.SearchTermAdapter
import app.databinding.SearchTermsBaseBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.SearchTermsDialogListener
import app.observer.ResponseObserver
import app.storelocator.TermsResponse
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The shop's popular search terms, each sized by its ratio; a tap lists that keyword's products in the catalog. */
class SearchTermsActivity : BaseActivity() {

    lateinit var mContentViewBinding: SearchTermsBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_terms)
        title = getString(R.string.popular_search_terms)
        loadSearchTerms()
    }

    /**
     * Can be run again after a failure. Each success installs a fresh adapter over the new
     * termList, so repeated loads replace the terms instead of stacking them.
     */
    fun loadSearchTerms() {
        mContentViewBinding.setLoading(true)
        ApiServiceFactory.create(ApiDetails::class.java)
            .getSearchTermsList(CheckoutUtils.getStoreId(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<TermsResponse>(this, false) {
                override fun onNext(response: TermsResponse) {
                    super.onNext(response)
                    mContentViewBinding.setLoading(false)
                    if (response.success) {
                        mContentViewBinding.setViewModel(response)
                        mContentViewBinding.recyclerView.adapter = SearchTermAdapter(this@SearchTermsActivity, response.termList)
                    } else {
                        // The try-again button gets code 0 for a failed response and 2 for an
                        // error; dismiss uses 1 in both.
                        DialogHelper.showAlertDialog(this@SearchTermsActivity, getString(R.string.error), response.message, false,
                            getString(R.string.try_again), SearchTermsDialogListener(this@SearchTermsActivity, 0),
                            getString(R.string.dismiss), SearchTermsDialogListener(this@SearchTermsActivity, 1))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    DialogHelper.showAlertDialog(this@SearchTermsActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@SearchTermsActivity, e), false,
                        getString(R.string.try_again), SearchTermsDialogListener(this@SearchTermsActivity, 2),
                        getString(R.string.dismiss), SearchTermsDialogListener(this@SearchTermsActivity, 1))
                }
            })
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
