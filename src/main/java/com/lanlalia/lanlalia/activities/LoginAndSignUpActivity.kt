/*
 * Binds an AccountViewModel to the login and sign-up layout and watches this activity's fragments.
 * When one of them is destroyed while the customerPreference file says loggedIn, the activity
 * returns RESULT_OK and finishes.
 */
package com.lanlalia.lanlalia.activities

import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.PanelBinding
import com.twobegypt.android.R
import tabs.AccountViewModel

/**
 * Login and sign-up entry screen; the login and sign-up sheets open over it. Its two static
 * handlers serve the buttons of the dialogs it shows.
 */
class LoginAndSignUpActivity : BaseActivity() {

    lateinit var mContentViewBinding: PanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_and_sign_up)
        mContentViewBinding.setItem(AccountViewModel(this))
        // A sheet that closes on a logged-in customer ends the page: the screen that opened it for
        // request 1001 (the address form, the dashboard's header) goes on as the customer's.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // The isFinishing check keeps the fragments torn down by finish() itself from
                // calling setResult and finish again; with no saved flag, the default false keeps
                // the activity open.
                if (!isFinishing && getSharedPreferences("customerPreference", MODE_PRIVATE).getBoolean("loggedIn", false)) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }, false)
    }

    companion object {

        /** Button of a dialog the activity showed: closes it and leaves the activity as it is. */
        @JvmStatic
        fun onDialogButtonClicked(activity: LoginAndSignUpActivity, dialog: DialogInterface, button: Int) {
            // Both handlers pass the dialog and button on to BaseActivity.handleDialogButton, so
            // they behave alike.
            BaseActivity.handleDialogButton(dialog, button)
        }

        /** Button of an information dialog: closes it. */
        @JvmStatic
        fun onDialogButtonClick(dialog: DialogInterface, which: Int) {
            BaseActivity.handleDialogButton(dialog, which)
        }
    }
}
