/*
 * Shows the order confirmation after checkout. onCreate binds the order passed in the intent under
 * "saveOrderResponse", together with an OrderPlacedHolder, to the layout. It then overwrites the
 * cached new address in preferences with an empty AddressData. Finally it reports the order id and
 * product count to WebEngage and Firebase analytics. Pressing back always leaves for MainActivity
 * rather than returning to checkout.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks.OrderPlacedHolder
import app.checkout.AddressData
import app.databinding.ActionButtonsBinding
import cart2.OrderModel
import com.google.gson.Gson
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage

class OrderPlacedActivity : BaseActivity() {
    lateinit var mContentViewBinding: ActionButtonsBinding
    val contentViewBinding: app.databinding.OrderConfirmationBinding get() = mContentViewBinding as app.databinding.OrderConfirmationBinding

    /**
     * The WebEngage analytics object is looked up only on first use, which is the tracking call at
     * the end of onCreate.
     */
    private val weAnalytics by lazy { WebEngage.get().analytics() }

    // Going back returns to the main screen on a fresh task instead of the checkout flow
    override fun onBackPressed() {
        var intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing MainActivity in its task, so the
        // checkout screens are not returned to.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_placed)
        // The intent must carry the order under this key, because the analytics steps below
        // dereference it with !! and throw if it is null.
        mContentViewBinding.actionItem = intent.getParcelableExtra<OrderModel>("saveOrderResponse")
        mContentViewBinding.cartItem = OrderPlacedHolder(this@OrderPlacedActivity)
        // Reset the cached new address now that the order is placed
        val addressData = AddressData()
        val customerPref = getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
        // A freshly constructed AddressData is stored as Gson JSON, so later readers find a
        // default address rather than a missing key; apply writes asynchronously.
        customerPref.edit().putString("customerCachedNewAddress", Gson().toJson(addressData)).apply()
        val attributes = HashMap<String, Any>()
        attributes["Order Id"] = mContentViewBinding.actionItem!!.orderId
        attributes["No. Of Products"] = mContentViewBinding.actionItem!!.cartCount
        weAnalytics.track("Checkout Completed", attributes)
        logger.firebaseAnalytics.logEvent("Checkout Completed - Android", Bundle().apply { putString("Order Id", mContentViewBinding.actionItem!!.orderId) })
    }
}
