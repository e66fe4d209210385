package com.lanlalia.lanlalia.activities

import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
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
    }

    companion object {

        /** Button of a dialog the activity showed: closes it and leaves the activity as it is. */
        @JvmStatic
        fun onDialogButtonClicked(activity: LoginAndSignUpActivity, dialog: DialogInterface, button: Int) {
            BaseActivity.handleDialogButton(dialog, button)
        }

        /** Button of an information dialog: closes it. */
        @JvmStatic
        fun onDialogButtonClick(dialog: DialogInterface, which: Int) {
            BaseActivity.handleDialogButton(dialog, which)
        }
    }
}
