package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerLayoutBinding
import com.twobegypt.android.R

/**
 * Compare list. The binding holds the compared products (viewModel) and the flag that shows the
 * progress bar while a request runs (empty).
 */
class CompareProductsActivity : BaseActivity() {

    lateinit var mContentViewBinding: RecyclerLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_compare_products)
    }

    /**
     * Called after a product was removed from the list. Loading the list is the compare job (a
     * later issue), so for now only the progress is cleared.
     */
    fun refreshCompareList() {
        mContentViewBinding.setEmpty(false)
    }
}
