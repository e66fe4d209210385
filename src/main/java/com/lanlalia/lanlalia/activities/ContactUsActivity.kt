package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import app.callbacks.ContactUsHolder
import com.twobegypt.android.R
import app.databinding.InputFormBinding
import app.helpers.CheckoutUtils

class ContactUsActivity : BaseActivity() {

    lateinit var mContentViewBinding: InputFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        val actionBar = supportActionBar
        actionBar?.setTitle(getString(R.string.activity_title_contact_us))
        // A logged-in customer gets the name and email prefilled; for a guest all fields start empty.
        val isUserAnonymous = CheckoutUtils.isLoggedIn(this)
        if (isUserAnonymous) {
            // Prefill the saved contact details and move on to the next field
            mContentViewBinding.nameInput.setText(CheckoutUtils.getCustomerName(this))
            mContentViewBinding.emailInput.setText(CheckoutUtils.getCustomerEmail(this))
            mContentViewBinding.messageInput.requestFocus()
        }
        // The holder is bound after any prefill, so it starts from the fields' final contents.
        mContentViewBinding.setForm(ContactUsHolder(this))
    }

    /**
     * Returning true with nothing inflated keeps the options menu enabled but empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }


}
