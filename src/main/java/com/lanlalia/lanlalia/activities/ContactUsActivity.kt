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
        // Only anonymous users get the name and email prefilled; for everyone else all fields
        // start empty.
        val isUserAnonymous = CheckoutUtils.isUserAnonymous(this)
        if (isUserAnonymous) {
            // Prefill the saved contact details and move on to the next field
            mContentViewBinding.nameField.setText(CheckoutUtils.getUserName(this))
            mContentViewBinding.emailField.setText(CheckoutUtils.getUserEmail(this))
            mContentViewBinding.messageField.requestFocus()
        }
        // The holder is bound after any prefill, so it starts from the fields' final contents.
        mContentViewBinding.setHolder(ContactUsHolder(this))
    }

    /**
     * Returning true with nothing inflated keeps the options menu enabled but empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }


}
