/*
 * Runs checkout as a series of fragments in a single container. Only the step opened by
 * applyShippingMethod is added to the back stack, so Back from payment returns to shipping, while
 * Back from the first step leaves the activity.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ContainerBinding2
import app.ui.fragments.PaymentInfoFragment
import app.ui.fragments.ShippingInfoFragment
import cart2.CheckoutAddressInfo
import com.twobegypt.android.R

/**
 * Checkout host (activity_checkout), opened from the cart sheet with the extra isVirtualCart. Its
 * steps go into the container: ShippingInfoFragment (address and shipping method), then, through
 * applyShippingMethod, PaymentInfoFragment (review, payment, place order). A virtual cart has no
 * shipping step: the payment step comes first, and leaving it leaves the checkout (finishOnExit).
 * The steps reach the host through checkoutBinding: its divider and its enabled flag, which shows
 * the progress while a step is loading.
 */
class CheckoutActivity : BaseActivity() {

    lateinit var checkoutBinding: ContainerBinding2

    val binding: ContainerBinding2 get() = checkoutBinding

    /** True when the payment step is the first one: going back from it closes the checkout. */
    var finishOnExit = false

    /** A guest checks out without an account (offered the login sheet from the cart). */
    var isGuestCheckout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A customer counts as a guest unless the loggedIn preference is true.
        isGuestCheckout = !getSharedPreferences("customerPreference", MODE_PRIVATE).getBoolean("loggedIn", false)
        finishOnExit = intent.getBooleanExtra("isVirtualCart", false)
        // On recreation the fragment manager restores the current step, so a step is added only on
        // first creation.
        if (savedInstanceState == null) {
            if (finishOnExit) {
                // A virtual cart starts at payment with an empty shipping method and location id,
                // and no address.
                showStep(PaymentInfoFragment().apply { arguments = steps("", null, "") }, false)
            } else {
                showStep(ShippingInfoFragment(), false)
            }
        }
    }

    /** The shipping step chose its method (and pick-up store): the payment step follows it. */
    fun applyShippingMethod(method: String, addressInfo: CheckoutAddressInfo?, locationId: String) {
        val fragment = PaymentInfoFragment()
        fragment.arguments = steps(method, addressInfo, locationId)
        showStep(fragment, true)
    }

    /**
     * Builds the arguments PaymentInfoFragment reads; with no address info, the
     * checkoutAddressData key is left out instead of set to null.
     */
    private fun steps(method: String, addressInfo: CheckoutAddressInfo?, locationId: String) = Bundle().apply {
        putString("shippingMethod", method)
        putString("locationId", locationId)
        if (addressInfo != null) putParcelable("checkoutAddressData", addressInfo)
    }

    private fun showStep(fragment: androidx.fragment.app.Fragment, back: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.simpleName)
        // Only later steps are pushed, so popping returns to the previous step instead of leaving
        // an empty container.
        if (back) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
