/*
 * Pages the customer's reviews from getReviewList into reviews, the list ReviewListAdapter shows.
 * The loading state and the cache key are held in a ReviewListViewModel built with this activity.
 * The request's reply goes to a ReviewListCallback given that view model and the activity; addPage
 * appends a page and showError offers a retry dialog. A scroll to the last row loads more while
 * nothing is loading and fewer than totalCount reviews are held.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ReviewListAdapter
import app.checkout.ItemListModel
import app.checkout.MyReview
import app.databinding.LoadingListBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.UiUtils
import app.listeners2.MyReviewListDialogListener
import app.ui.fragments.ReviewListCallback
import app.ui.fragments.ReviewListViewModel
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The customer's reviews (account menu code 110), a page at a time (getReviewList through
 * ReviewListCallback); the next page loads when the list is scrolled to its end. A row opens
 * ReviewDetailsActivity, its title the product. A failed page offers to try again or to close.
 */
class MyReviewListActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: LoadingListBinding

    /** The page the next request asks for; the retry dialog steps it back. */
    @JvmField
    var currentPage = 1

    val viewModel = ReviewListViewModel(this)

    private val reviews = ArrayList<MyReview>()

    /**
     * Stays -1 until a page arrives, which keeps the scroll test false before then.
     */
    private var totalCount = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_review_list)
        supportActionBar?.title = getString(R.string.my_reviews)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = ReviewListAdapter(this, reviews)
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (!viewModel.viewState().isLoading && last == reviews.size - 1 && reviews.size < totalCount) loadReviews()
            }
        })
        loadReviews()
    }

    fun loadReviews() {
        viewModel.viewState().isLoading = true
        // Clears the last response on the view model before a new request starts.
        viewModel.viewState().response = null
        val storeId = CheckoutUtils.getStoreId(this)
        val token = CheckoutUtils.getCustomerToken(this)
        // Stored on the view model rather than in mHashIdentifier; it includes the page, so each
        // page has its own ETag entry.
        viewModel.cacheKey = UiUtils.md5Hex("getReviewList$storeId$token$currentPage")
        // currentPage++ asks for the current page and then advances the counter.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getReviewList(BaseActivity.getAppDatabase().getETag(viewModel.cacheKey), storeId, token, currentPage++)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ReviewListCallback(viewModel, this))
    }

    /** A page came: its rows are added to the list. */
    fun addPage(page: ItemListModel) {
        totalCount = page.totalCount
        // Taken before addAll so the notified range begins at the old end.
        val start = reviews.size
        reviews.addAll(page.reviewList)
        binding.list.adapter!!.notifyItemRangeInserted(start, page.reviewList.size)
        // The binding's data is set to the newest page only.
        binding.setData(page)
    }

    /** A page failed: the server's message (or a general one) with "try again" and "dismiss" (closes). */
    fun showError(message: String?) {
        // A null or empty message falls back to something_went_wrong; listener code 0 is try again
        // and 2 is dismiss.
        DialogHelper.showDialog(this, getString(R.string.error), if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message,
            false, getString(R.string.try_again), MyReviewListDialogListener(this, 0),
            getString(R.string.dismiss), MyReviewListDialogListener(this, 2))
    }
}
