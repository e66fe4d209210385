/*
 * Runs ResponseObserver's own handling first through super, then turns saving off both after an
 * answer and after an error. Only an existing customer leads to the log-in dialog.
 */
package app.listeners2

import app.checkout.CustomerExistResponse
import app.helpers.DialogHelper
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.twobegypt.android.R

/**
 * Answer to the e-mail check of the address form (a guest typed an e-mail): stops the progress
 * and, when a customer with that e-mail exists, offers to log in (AddressDialogClickListener opens
 * LoginAndSignUpActivity with request code 1001).
 */
class CheckCustomerEmailSubscriber(private val activity: AddEditAddressActivity) :
    ResponseObserver<CustomerExistResponse>(activity, false) {

    override fun onNext(t: CustomerExistResponse) {
        super.onNext(t)
        // Saving is switched off whether or not the customer exists.
        activity.mContentViewBinding.setSaveEnabled(false)
        if (t.isCustomerExist)
            // The dialog is cancelable, its title is the email string and its body is the server's
            // message. Cancel uses the shared DialogDismissListener.DISMISS_11.
            DialogHelper.showDialog(
                activity, activity.getString(R.string.email), t.message, true,
                activity.getString(R.string.log_in), AddressDialogClickListener(activity, 4),
                activity.getString(R.string.cancel), DialogDismissListener.DISMISS_11
            )
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.mContentViewBinding.setSaveEnabled(false)
    }
}
