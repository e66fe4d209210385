/*
 * Shows a text-input form for sharing the wish list: onCreate binds the layout, sets the toolbar
 * title, and gives the binding a new EmailForm as its field and a WishListSharingPresenter as its
 * handler, which the layout uses.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.view.Menu
import app.callbacks.WishListSharingPresenter
import app.checkout.EmailForm
import app.databinding.TextInputFormBinding
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class WishListSharingActivity : BaseActivity() {
    lateinit var contentBinding: TextInputFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentBinding = BindingUtil.setContentView(this, R.layout.activity_wish_list_sharing)

        //Toolbar
        supportActionBar?.setTitle(getString(R.string.activity_title_wish_list_sharing))

        //Views
        contentBinding.field = EmailForm()
        // The presenter gets this activity, so its actions run against this screen.
        contentBinding.handler = WishListSharingPresenter(this)
    }

    /**
     * True with no items inflated keeps the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
