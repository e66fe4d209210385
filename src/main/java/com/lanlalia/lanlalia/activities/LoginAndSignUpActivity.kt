package com.lanlalia.lanlalia.activities

import android.content.DialogInterface

/**
 * Login and sign-up entry screen; the login and sign-up sheets open over it. Its two static
 * handlers serve the buttons of the dialogs it shows.
 */
class LoginAndSignUpActivity : BaseActivity() {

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
