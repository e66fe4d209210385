/*
 * Lets the user look up orders by email or zip code. onCreate fills the spinner with those two
 * labels, attaches an OrdersSpinnerListener and binds an OrdersAndReturnsHolder to the layout.
 * Both receive this activity, so they can reach selectedSearchType and the binding through it.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.view.Menu
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.callbacks.OrdersAndReturnsHolder
import app.databinding.FilterFormBinding
import app.listeners2.OrdersSpinnerListener
import com.twobegypt.android.R

class OrdersAndReturnsActivity : BaseActivity() {

    @JvmField
    var selectedSearchType = "email"

    lateinit var mContentViewBinding: FilterFormBinding

    val contentViewBinding: FilterFormBinding get() = mContentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_orders_and_returns)
        supportActionBar?.let { actionBar -> actionBar.title = getString(R.string.activity_title_orders_and_return) }
        // Despite its name, the list holds search types, and the order in which they are added
        // fixes their spinner positions: email at 0, zip code at 1.
        val countryList = ArrayList<String>()
        countryList.add(getString(R.string.email))
        countryList.add(getString(R.string.zip_code))
        val countryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countryList)
        mContentViewBinding.countrySpinner.adapter = countryAdapter
        mContentViewBinding.countrySpinner.onItemSelectedListener = OrdersSpinnerListener(this)
        mContentViewBinding.countryModel = OrdersAndReturnsHolder(this)
    }

    /**
     * No items are inflated, so returning true leaves the options menu enabled but empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
