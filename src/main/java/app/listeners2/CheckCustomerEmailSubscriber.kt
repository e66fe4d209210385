package app.listeners2

import app.checkout.CustomerExistResponse
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.AddEditAddressActivity

/**
 * Answer to the e-mail check of the address form (a guest typed an e-mail): stops the progress
 * and, when a customer with that e-mail exists, shows the server's message.
 */
class CheckCustomerEmailSubscriber(private val activity: AddEditAddressActivity) :
    ResponseObserver<CustomerExistResponse>(activity, false) {

    override fun onNext(t: CustomerExistResponse) {
        super.onNext(t)
        activity.mContentViewBinding.setSaveEnabled(false)
        if (t.isCustomerExist && t.message.isNotEmpty())
            activity.showToast(t.message)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.mContentViewBinding.setSaveEnabled(false)
    }
}
