/*
 * Shows the loyalty profile header by inflating the layout through data binding and filling its
 * name and email fields from the customerPreference store. It then asks the presenter to inquire
 * about a gift for the stored mobile number. The binding starts with verified set to true, and
 * only the presenter's callback clears it, so binding must be assigned before that request is
 * made.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks.LoyaltyActivityHolder
import app.clicks.ClickDispatcher
import app.databinding.ProfileHeaderBinding2 as ProfileHeaderBinding
import com.twobegypt.android.R

class MainLoyaltyActivity : BaseActivity() {
    lateinit var binding: ProfileHeaderBinding
    /**
     * Built with the activity itself when the activity is constructed, before onCreate runs.
     */
    val presenter = LoyaltyActivityHolder(this@MainLoyaltyActivity)


    companion object {
        const val NONE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@MainLoyaltyActivity,
            R.layout.activity_main_loyalty
        )
        binding.verified = true
        binding.context = this
        // The email slot is filled from the "status" key and falls back to a single space, not an
        // empty string.
        binding.email = getSharedPreferences(
                "customerPreference",
                Context.MODE_PRIVATE
            ).getString("status", " ")

        binding.name = getSharedPreferences(
            "customerPreference",
            Context.MODE_PRIVATE
        ).getString("customerName", "")!!
        val mobile = getSharedPreferences(
            "customerPreference",
            Context.MODE_PRIVATE
        ).getString("mobile_number", null).toString()

        presenter.requestInquireGift(
            mobileNumber = mobile,
            action = {
                binding.verified = false
            })
        binding.profileImage.setOnClickListener(ClickDispatcher(this@MainLoyaltyActivity))

    }

}
