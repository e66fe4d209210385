package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks.AddressBookNavigator
import app.databinding.AnimatedListBinding
import com.twobegypt.android.R

/**
 * Address book. The binding holds the customer's addresses (item), the navigator that edits and
 * removes them (handler) and the loading flag (flag).
 */
class AddressBookActivity : BaseActivity() {

    lateinit var mContentViewBinding: AnimatedListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_book)
        mContentViewBinding.setHandler(AddressBookNavigator(this))
    }

    /**
     * Called after an address was removed. Loading the list is the address-book job (a later
     * issue), so for now only the loading flag is cleared.
     */
    fun getAddressList() {
        mContentViewBinding.setFlag(false)
    }
}
