/*
 * Sets up the new-password screen. It inflates the layout through data binding, relabels two
 * reused input fields and two buttons, and attaches a PasswordChange handler and a
 * NewPasswordPresenter as binding variables. As the user types, a text watcher recolours three
 * indicator views, one per character rule, to show which rules the current text meets. Back
 * navigation runs the default behaviour first and then asks the presenter to return to the splash
 * screen.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import androidx.databinding.DataBindingUtil
import app.callbacks.NewPasswordPresenter
import app.checkout.PasswordChange
import app.databinding.CheckoutFormBinding2
import app.helpers.LocaleHelper
import com.twobegypt.android.R
import java.util.regex.Pattern

class SetNewPasswordActivity : BaseActivity() {
    lateinit var binding: CheckoutFormBinding2
    val clickHandler = PasswordChange()

    /**
     * Returning false keeps the options menu from being shown on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The default back handling has already run; the presenter call is skipped while the
        // binding's payment variable is null.
        binding.payment?.returnToSplash()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is a lateinit property, so it must be assigned here before any later line or
        // callback touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_new_password)
        LocaleHelper.applyLocale(this)
        supportActionBar?.setTitle(getString(R.string.activity_set_new_password))
        binding.emailLayout.setHint(getString(R.string.new_password))
        binding.nameLayout.setHint(getString(R.string.confirm_new_password))
        // The layout's buttons are relabelled: submitButton becomes Cancel and nextButton becomes
        // Save.
        binding.submitButton.setText(getString(R.string.cancel))
        binding.nextButton.setText(getString(R.string.save))
        binding.address = clickHandler
        // The watcher below reads this presenter back from the binding and does nothing while it
        // is unset.
        binding.payment = NewPasswordPresenter(this)
        binding.newPasswordEt.addTextChangedListener(object : TextWatcher {
            // Marks which password rules (lowercase, uppercase, digit) the typed text meets
            override fun afterTextChanged(p: Editable?) {
                if (binding.payment != null) {
                    // Pattern.matches must match the whole text, so each character class is
                    // wrapped in .* on both sides. For "abc1", the lowercase and digit indicators
                    // turn green and the uppercase one stays gray. Only ASCII letters and digits
                    // count.
                    if (Pattern.matches(".*[a-z].*", p.toString())) {
                        binding.payment!!.activity.binding.hintText.setBackgroundResource(R.drawable.shape_circle_shape_light_green_background)
                        binding.payment!!.activity.binding.hintText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_darkergreen, 0)

                    } else {
                        binding.payment!!.activity.binding.hintText.setBackgroundResource(R.drawable.shape_circle_shape_gray_background)
                        binding.payment!!.activity.binding.hintText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_gray, 0)
                    }

                    // The uppercase rule is shown on errorText and the digit rule on footerText.
                    if (Pattern.matches(".*[A-Z].*", p.toString())) {
                        binding.payment!!.activity.binding.errorText.setBackgroundResource(R.drawable.shape_circle_shape_light_green_background)
                        binding.payment!!.activity.binding.errorText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_darkergreen, 0)

                    } else {
                        binding.payment!!.activity.binding.errorText.setBackgroundResource(R.drawable.shape_circle_shape_gray_background)
                        binding.payment!!.activity.binding.errorText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_gray, 0)
                    }

                    if (Pattern.matches(".*[0-9].*", p.toString())) {
                        binding.payment!!.activity.binding.footerText.setBackgroundResource(R.drawable.shape_circle_shape_light_green_background)
                        binding.payment!!.activity.binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_check_darkergreen, 0)

                    } else {
                        binding.payment!!.activity.binding.footerText.setBackgroundResource(R.drawable.shape_circle_shape_gray_background)
                        binding.payment!!.activity.binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_check_gray, 0)
                    }
                }
            }

            // Only afterTextChanged does work; the other two callbacks are required by TextWatcher
            // and left empty.
            override fun onTextChanged(p: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun beforeTextChanged(p: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }
}
