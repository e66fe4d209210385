/*
 * Sets up an input screen: inflates the layout through data binding, chains four text fields with
 * focus-switching watchers, shows the saved mobile number and wires two clicks to one listener
 * class. Binding must be assigned before any view call that follows.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks.OtpActivityHolder
import app.databinding.AddressFormBinding4
import app.helpers.FocusSwitchingWatcher
import app.listeners2.OTPVerificationClickListener
import com.twobegypt.android.R

class OTPVerificationActivity : BaseActivity() {

    lateinit var binding: AddressFormBinding4
    lateinit var otpRequestHelper: OtpActivityHolder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification)
        otpRequestHelper = OtpActivityHolder(this)
        binding.firstNameField.requestFocus()
        // Each watcher receives the next field and the previous one; the first field passes itself
        // as previous, and the email field passes itself as next.
        binding.firstNameField.addTextChangedListener(FocusSwitchingWatcher(binding.lastNameField, binding.firstNameField))
        binding.lastNameField.addTextChangedListener(FocusSwitchingWatcher(binding.phoneField, binding.firstNameField))
        binding.phoneField.addTextChangedListener(FocusSwitchingWatcher(binding.emailField, binding.lastNameField))
        binding.emailField.addTextChangedListener(FocusSwitchingWatcher(binding.emailField, binding.phoneField))
        // If no number was saved, getString returns null and the view shows empty text.
        binding.errorView.text = getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("mobile_number", null)
        binding.submitButton.setOnClickListener(OTPVerificationClickListener(this, DEFAULT_VALUE))
        // Same listener class as the submit button; only the second argument, 1 instead of 0,
        // separates the two clicks.
        binding.titleView.setOnClickListener(OTPVerificationClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
