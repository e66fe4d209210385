package com.lanlalia.lanlalia.activities

import android.os.Bundle

/**
 * Product page. Callers open it with the extras productId, productName and productDominantColor;
 * for now it only opens and shows the product name as its title (the page itself is a later job).
 */
class ProductDetailsActivity : BaseActivity() {

    /** The gallery image the customer picked to replace (set by ActionClickListener before the picker opens). */
    @JvmField
    var selectedImagePosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("productName")
    }

    /**
     * Called after a selected option is cleared. The option views arrive with the product page,
     * so there is nothing to recalculate yet.
     */
    fun onOptionsChanged() {
    }
}
