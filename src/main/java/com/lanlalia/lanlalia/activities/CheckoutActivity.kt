package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ContainerBinding2
import com.twobegypt.android.R

/**
 * Checkout host. The shipping and payment steps (ShippingInfoFragment, PaymentInfoFragment) reach
 * it through checkoutBinding: its divider and its enabled flag, which shows the progress while a
 * step is loading.
 */
class CheckoutActivity : BaseActivity() {

    lateinit var checkoutBinding: ContainerBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
    }
}
