/*
 * Loads the customer's orders with getOrderList a page at a time, keyed for ETag caching by store,
 * customer token, currency and page. Each page is appended to orders, the list MyOrdersAdapter was
 * given in onCreate. A scroll listener fetches the next page when the last row shows, nothing is
 * loading and fewer orders are held than totalCount. loading and the binding's flag value track
 * the running request.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MyOrdersAdapter
import app.checkout.ItemData
import app.checkout.OrderSummary
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.databinding.RecyclerListBinding2
import app.listeners2.MyOrdersDialogListener
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The customer's orders (activity_my_orders), a page at a time: the next page loads when the
 * list is scrolled to its end. A failed page offers to try again or to close (MyOrdersDialogListener).
 */
class MyOrdersActivity : BaseActivity() {

    lateinit var binding: RecyclerListBinding2

    /** The page the next request asks for (one past the last page asked for). */
    @JvmField
    var currentPage = 1

    private val orders = ArrayList<OrderSummary>()
    /**
     * Stays -1 until a page answers, so no scroll can ask for a page before the first reply.
     */
    private var totalCount = -1
    private var loading = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Returns the same binding field, for callers that call it as a method.
     */
    fun binding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_orders)
        supportActionBar?.title = getString(R.string.my_orders)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = MyOrdersAdapter(this, orders)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // With totalCount 30 and 15 orders held, reaching position 14 loads the next page;
                // once 30 are held, no more are asked for.
                if (!loading && last == orders.size - 1 && orders.size < totalCount) loadOrders()
            }
        })
        loadOrders()
    }

    fun loadOrders() {
        loading = true
        // Set before the request and cleared in both onNext and onError.
        binding.setFlagValue(true)
        val storeId = CheckoutUtils.getStoreId(this)
        val token = CheckoutUtils.getCustomerToken(this)
        val currency = CheckoutUtils.getCurrencyCode(this)
        // Currency is part of the key, so a currency change gives each page its own cache entry.
        mHashIdentifier = UiUtils.md5Hex("getOrderList$storeId$token$currency$currentPage")
        // currentPage++ sends the current page, then advances it.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getOrderList(BaseActivity.getAppDatabase().getETag(mHashIdentifier), storeId, token, currency, currentPage++)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<ItemData>(this, false) {
                override fun onNext(t: ItemData) {
                    super.onNext(t)
                    loading = false
                    binding.setFlagValue(false)
                    if (t.success) {
                        totalCount = t.totalCount
                        // The old size is the first inserted position: 15 held plus 15 new
                        // notifies 15 to 29.
                        val start = orders.size
                        orders.addAll(t.orderList)
                        binding.recyclerView.adapter!!.notifyItemRangeInserted(start, t.orderList.size)
                    } else {
                        // Code 0 offers try again after a failed reply; a network error uses code
                        // 2; both dismiss with code 1.
                        DialogHelper.showDialog(this@MyOrdersActivity, getString(R.string.error), t.message, false,
                            getString(R.string.try_again), MyOrdersDialogListener(this@MyOrdersActivity, 0),
                            getString(R.string.dismiss), MyOrdersDialogListener(this@MyOrdersActivity, 1))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading = false
                    binding.setFlagValue(false)
                    DialogHelper.showDialog(this@MyOrdersActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@MyOrdersActivity, e), false,
                        getString(R.string.try_again), MyOrdersDialogListener(this@MyOrdersActivity, 2),
                        getString(R.string.dismiss), MyOrdersDialogListener(this@MyOrdersActivity, 1))
                }
            })
    }
}
