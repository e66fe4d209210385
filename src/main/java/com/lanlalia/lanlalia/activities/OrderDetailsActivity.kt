/*
 * Loads one order's details with getOrderDetails, keyed for ETag caching by store code, currency,
 * customer token and incrementId. It then binds them and puts a ReorderFragment for the order in
 * main_frame. A failed request falls back to the response cached under the same key, parsed with
 * Gson; only when there is none does a retry dialog appear. The menu item toggles the tab card
 * between visible and gone.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import app.checkout.ItemListModel2
import app.databinding.ToolbarBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.listeners2.OrderDetailsDialogListener
import app.observer.ResponseObserver
import app.ui.fragments.ReorderFragment
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tabs.AccountViewModel

/**
 * An order (extra incrementId): its tabs, items ordered (ReorderFragment), invoices, shipments and
 * refunds, open from the tab card (OrderDetailsBinding); the menu item shows or hides that card.
 * The details are cached under the request's key and shown from the cache when offline.
 */
class OrderDetailsActivity : BaseActivity() {

    lateinit var binding: ToolbarBinding

    /**
     * Comes from the extra, or is empty when the extra is missing; it forms the title, the cache
     * key and the request.
     */
    @JvmField
    var incrementId = ""

    /** The order's details once loaded. */
    @JvmField
    var orderDetails: ItemListModel2? = null

    /** The menu item that shows or hides the tab card (a detached one until the options menu exists). */
    private lateinit var menuItem: MenuItem

    /**
     * Flips the card between VISIBLE and GONE; returning true marks the click handled.
     */
    private val menuClickListener = MenuItem.OnMenuItemClickListener {
        binding.cardView.visibility = if (binding.cardView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        true
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Returns the activity itself.
     */
    fun getViewModel() = this

    fun binding() = binding

    fun getMenuClickListener() = menuClickListener

    /**
     * Before onCreateOptionsMenu runs, this is the detached item made in onCreate.
     */
    fun getMenuItem() = menuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        incrementId = intent.getStringExtra("incrementId") ?: ""
        supportActionBar?.title = getString(R.string.order_x, incrementId)
        binding.setData(AccountViewModel(this))
        // A detached item made here means menuItem is set before the options menu exists, so
        // reading it early does not throw.
        menuItem = androidx.appcompat.view.menu.MenuBuilder(this).add(R.string.order_tabs)
        loadOrderDetails()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Replaces the detached item with the toolbar one; the toggle listener is attached only
        // here.
        menuItem = menu.add(R.string.order_tabs).setOnMenuItemClickListener(menuClickListener)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    fun loadOrderDetails() {
        binding.setFlag(true)
        val storeCode = CheckoutUtils.getStoreCode(this)
        val currency = CheckoutUtils.getCurrencyCode(this)
        val token = CheckoutUtils.getCustomerToken(this)
        mHashIdentifier = UiUtils.md5Hex("getOrderDetails$storeCode$currency$token$incrementId")
        ApiServiceFactory.create(ApiDetails::class.java)
            .getOrderDetails(BaseActivity.getAppDatabase().getETag(mHashIdentifier), storeCode, currency, token, incrementId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<ItemListModel2>(this, true) {
                override fun onNext(t: ItemListModel2) {
                    super.onNext(t)
                    binding.setFlag(false)
                    // A failed reply gets a single OK button with listener code 1 and no second
                    // button.
                    if (t.success) showOrder(t) else {
                        DialogHelper.showDialog(this@OrderDetailsActivity, getString(R.string.error), t.message, false,
                            getString(R.string.ok), OrderDetailsDialogListener(this@OrderDetailsActivity, 1), null, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setFlag(false)
                    val cached = BaseActivity.getAppDatabase().getCachedResponse(mHashIdentifier)
                    // With a cached response for this key the order shows offline; otherwise the
                    // dialog offers try again (code 0) or dismiss (code 2).
                    if (cached.isNotEmpty()) {
                        showOrder(BaseActivity.mGson.fromJson(cached, ItemListModel2::class.java))
                    } else {
                        DialogHelper.showDialog(this@OrderDetailsActivity, getString(R.string.error),
                            ErrorMessages.getErrorMessage(this@OrderDetailsActivity, e), false, getString(R.string.try_again),
                            OrderDetailsDialogListener(this@OrderDetailsActivity, 0), getString(R.string.dismiss),
                            OrderDetailsDialogListener(this@OrderDetailsActivity, 2))
                    }
                }
            })
    }

    /** Binds the order and opens its items-ordered tab. */
    private fun showOrder(details: ItemListModel2) {
        orderDetails = details
        binding.setItem(details)
        // replace, with the class name as tag, keeps a reload from stacking a second fragment in
        // main_frame.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_frame, ReorderFragment.newInstance(incrementId, details), ReorderFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}
