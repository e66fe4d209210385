package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ListScreenBinding3
import com.twobegypt.android.R

/**
 * Wish list. The binding holds the list (viewModel) and the loading flag; pageNumber is the page
 * to load next.
 */
class MyWishListActivity : BaseActivity() {

    lateinit var mContentViewBinding: ListScreenBinding3

    var pageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_wishlist)
    }

    /**
     * Called after the list changed (an item removed or moved to the cart). Loading the list is
     * the wish-list job (a later issue), so for now only the loading flag is cleared.
     */
    fun loadWishList() {
        mContentViewBinding.setLoading(false)
    }
}
