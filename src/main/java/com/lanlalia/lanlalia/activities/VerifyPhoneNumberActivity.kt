/*
 * Shows the phone-number verification screen, binding a VerifyPhoneNumberHolder as the layout's
 * invoiceModel and showing the mobile number saved in customerPreference, or null when none is
 * stored.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R
import app.databinding.OrderDetailsBinding2
import app.callbacks.VerifyPhoneNumberHolder

class VerifyPhoneNumberActivity : BaseActivity() {
    lateinit var binding: OrderDetailsBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_verify_phone_number
        ) as OrderDetailsBinding2

        binding.invoiceModel = VerifyPhoneNumberHolder(this)
        // Read once in onCreate; a later change to the saved number is not shown until the
        // activity is recreated.
        binding.statusLabel.text = getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("mobile_number",null)
    }
}
