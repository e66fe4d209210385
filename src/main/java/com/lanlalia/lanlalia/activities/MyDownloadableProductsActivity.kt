/*
 * Loads downloadable products page by page with getDownloadsList, sending the ETag cached for each
 * request's key, and appends each page's rows to downloads, which the inner adapter reads
 * directly. The scroll listener asks for the next page once the last row shows, no request is
 * running and fewer rows are held than the server's total. loading and the binding's loading flag
 * are set together before a request and cleared together when it answers or fails.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DownloadsPresenter
import app.checkout.DownloadsResponse
import app.checkout.Order
import app.databinding.DownloadItemBinding
import app.databinding.DownloadableProductsBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.listeners2.DialogClickListener
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The customer's downloadable products (activity_my_downloadable_products), a page at a time: each
 * row (DownloadItemBinding) downloads its link or opens its order. A failed page offers to try
 * again or to close (DialogClickListener).
 */
class MyDownloadableProductsActivity : BaseActivity() {

    lateinit var mContentViewBinding: DownloadableProductsBinding

    /** The page the next request asks for (one past the last page asked for). */
    @JvmField
    var page = 1

    private val downloads = ArrayList<Order>()
    /**
     * Stays -1 until the first page answers, so the scroll test size < totalCount fails before
     * then.
     */
    private var totalCount = -1
    /**
     * Keeps the scroll listener from starting a second request while one is still running.
     */
    private var loading = false

    /**
     * Returns the same binding as viewModel().
     */
    fun getBinding() = mContentViewBinding

    /** The loading state the download's observer clears. */
    fun viewModel() = mContentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloadable_products)
        supportActionBar?.title = getString(R.string.my_downloadable_products)
        val list = mContentViewBinding.reviewsList
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = DownloadsAdapter(DownloadsPresenter(this))
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Example: with totalCount 25 and 10 rows held, a last visible position of 9 loads
                // the next page; at 25 rows the test stops further loads.
                if (!loading && last == downloads.size - 1 && downloads.size < totalCount) loadPage()
            }
        })
        loadPage()
    }

    fun loadPage() {
        loading = true
        mContentViewBinding.setLoading(true)
        val storeId = CheckoutUtils.getStoreId(this)
        val token = CheckoutUtils.getCustomerToken(this)
        // The key includes the page, so each page has its own ETag entry; mHashIdentifier is
        // overwritten by every request.
        mHashIdentifier = UiUtils.md5Hex("getDownloadsList$storeId$token$page")
        // page++ sends the current page and then advances the counter, so after a failure it
        // already points past the failed page.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getDownloadsList(BaseActivity.getAppDatabase().getETag(mHashIdentifier), storeId, token, page++)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<DownloadsResponse>(this, false) {
                override fun onNext(t: DownloadsResponse) {
                    super.onNext(t)
                    loading = false
                    mContentViewBinding.setLoading(false)
                    if (t.success) {
                        mContentViewBinding.setReviewItem(t)
                        totalCount = t.totalCount
                        // An empty result still falls through to the append, which inserts
                        // nothing.
                        if (totalCount == 0) showToast(getString(R.string.no_downloadable_products))
                        // Taken before addAll so the inserted range starts at the old end: 10 rows
                        // plus 10 new notifies positions 10 to 19.
                        val start = downloads.size
                        downloads.addAll(t.downloadsList)
                        mContentViewBinding.reviewsList.adapter!!.notifyItemRangeInserted(start, t.downloadsList.size)
                    } else {
                        // A failed reply uses listener code 0 for try again while a network error
                        // uses 2; dismiss is 1 in both.
                        DialogHelper.showDialog(this@MyDownloadableProductsActivity, getString(R.string.error), t.message, false,
                            getString(R.string.try_again), DialogClickListener(this@MyDownloadableProductsActivity, 0),
                            getString(R.string.dismiss), DialogClickListener(this@MyDownloadableProductsActivity, 1))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading = false
                    mContentViewBinding.setLoading(false)
                    DialogHelper.showDialog(this@MyDownloadableProductsActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@MyDownloadableProductsActivity, e), false,
                        getString(R.string.try_again), DialogClickListener(this@MyDownloadableProductsActivity, 2),
                        getString(R.string.dismiss), DialogClickListener(this@MyDownloadableProductsActivity, 1))
                }
            })
    }

    /** The rows of the list (item_my_downloadable_products), each bound to its link and the screen. */
    inner class DownloadsAdapter(private val presenter: DownloadsPresenter) : RecyclerView.Adapter<DownloadsAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: DownloadItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_my_downloadable_products, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            /**
             * Every row gets the same DownloadsPresenter, passed to the adapter once in onCreate.
             */
            holder.binding.setOrder(downloads[position])
            holder.binding.setStore(presenter)
            holder.binding.executePendingBindings()
        }

        /**
         * The count reads the shared list, so rows appended in onNext appear once their range is
         * notified.
         */
        override fun getItemCount() = downloads.size
    }
}
