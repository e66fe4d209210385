/*
 * Loads the wish list with getWishList a page at a time. On each page it binds a WishList holding
 * all rows so far and sets a new WishListAdapter over it, instead of notifying inserted ranges.
 * Every row gets one shared property callback, so a changed note or quantity calls updateWishList,
 * which sends the whole list back; the update button uses the same method. isLoading reads and
 * writes the binding's loading flag, which both requests set and clear.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WishListAdapter
import app.callbacks.ListHandler
import app.checkout.WishList
import app.databinding.ListScreenBinding3
import app.dialog.click.ApiServiceFactory
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.MyWishListDialogListener
import app.models.ApiResponse
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Wish list (account menu code 102, the cart sheet's wish-list button). The binding holds the list
 * (viewModel), the update/share buttons' handler (listViewModel) and the loading flag; the next
 * page is loaded when the list's last row shows. pageNumber is the page to load next.
 */
class MyWishListActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var mContentViewBinding: ListScreenBinding3

    /** The page to load next; the retry dialog steps it back to load a failed page again. */
    @JvmField
    var currentPage = 1

    /** The same counter, as the callbacks reset it to reload the list from its first page. */
    var pageNumber: Int
        get() = currentPage
        set(value) {
            currentPage = value
        }

    /** The loading state, as the move-to-cart callback clears it. */
    val loader: MyWishListActivity
        get() = this

    var isLoading: Boolean
        get() = mContentViewBinding.mLoading == true
        set(value) = mContentViewBinding.setLoading(value)

    val binding: ListScreenBinding3
        get() = mContentViewBinding

    val contentBinding: ListScreenBinding3
        get() = mContentViewBinding

    /** A note or a quantity changed on a row: the wish list is saved on the server. */
    private val itemChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Other property changes are ignored; each matching change starts its own update
            // request.
            if (propertyId == 19 || propertyId == 49) updateWishList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_wishlist)
        supportActionBar?.title = getString(R.string.wish_list)
        mContentViewBinding.setListViewModel(ListHandler(this))
        mContentViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // also called after a layout shows new rows: the last row shown asks for the next page
                val lastShown = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
                if (lastShown >= 0 && lastShown == recyclerView.adapter!!.itemCount - 1) loadNextPage()
            }
        })
        loadWishList()
    }

    /** Loads the next page when the rows shown are fewer than the wish list holds. */
    fun loadNextPage() {
        val wishList = mContentViewBinding.mViewModel ?: return
        // With totalCount 45 and 20 rows shown it loads; at 45 rows, or while a request runs, it
        // does nothing.
        if (!isLoading && wishList.wishList.size < wishList.totalCount) loadWishList()
    }

    /** Loads page pageNumber; page 1 replaces the list, later pages are added to it. */
    fun loadWishList() {
        isLoading = true
        // The page is captured before the counter advances, so the reply is handled as the page it
        // asked for.
        val page = pageNumber++
        ApiServiceFactory.create(ApiDetails::class.java)
            .getWishList(storeId(), customerToken(), page, getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("currencyCode", "")!!)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<WishList>(this, false) {
                override fun onNext(response: WishList) {
                    super.onNext(response)
                    isLoading = false
                    if (response.success) showWishList(response, page)
                    else showError(response.message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    showError(ErrorMessages.getErrorMessage(this@MyWishListActivity, e))
                }
            })
    }

    private fun showWishList(response: WishList, page: Int) {
        val shown = mContentViewBinding.mViewModel
        // Page 1, or no list shown yet, replaces the list; resetting pageNumber to 1 therefore
        // reloads from the start.
        if (page > 1 && shown != null) {
            // The earlier rows go in front of the new page: 20 shown plus 20 returned binds 40
            // rows, old ones first.
            response.wishList.addAll(0, shown.wishList)
        }
        // Runs over the merged list, old rows included.
        response.wishList.forEach { it.addOnPropertyChangedCallback(itemChanged) }
        mContentViewBinding.setViewModel(response)
        // A new adapter is set over the merged list on each page, so the whole list is bound
        // again.
        mContentViewBinding.recyclerView.adapter = WishListAdapter(this, response.wishList)
        mContentViewBinding.executePendingBindings()
        // Checked after merging, so the toast shows only when no rows are held at all.
        if (response.wishList.isEmpty()) showToast(getString(R.string.empty_wish_list))
    }

    private fun showError(message: String?) {
        DialogHelper.builder.show(
            this, getString(R.string.error), message, false,
            getString(R.string.try_again), MyWishListDialogListener(this, 0),
            getString(R.string.dismiss), MyWishListDialogListener(this, 2)
        )
    }

    /** Saves the notes and quantities of the rows (the update button, or a changed row). */
    fun updateWishList() {
        // Nothing is sent before a list has been shown.
        val wishList = mContentViewBinding.mViewModel ?: return
        isLoading = true
        // The JSON array is built from every row in the bound list, not only the changed one.
        ApiServiceFactory.create(ApiDetails::class.java)
            .updateWishList(storeId(), customerToken(), wishList.getUpdateWishListItemJsonArray())
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<ApiResponse>(this, false) {
                override fun onNext(response: ApiResponse) {
                    super.onNext(response)
                    isLoading = false
                    showToast(response.message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    // A null error message shows an empty toast.
                    showToast(ErrorMessages.getErrorMessage(this@MyWishListActivity, e) ?: "")
                }
            })
    }

    /**
     * The store id falls back to "1" when none is saved.
     */
    private fun storeId() = getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!

    private fun customerToken() = getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("customerToken", "")!!
}
