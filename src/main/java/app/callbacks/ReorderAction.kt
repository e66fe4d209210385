/*
 * Reorders the order identified by incrementId and reports the outcome in a dialog on the hosting
 * fragment. reorder() turns loading on, gets an ApiDetails service from ServiceLocator, and calls
 * reorder with two values read through PreferenceHelper plus the id. The reply goes to an inline
 * ResponseObserver. Each outcome clears loading. If the fragment is still attached, it then shows
 * a dialog whose positive button is a ReorderActionListener tagged 1 for a successful reply, 2 for
 * an unsuccessful reply and 0 for an error.
 */
package app.callbacks

import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.observer.ResponseObserver
import app.models.ApiResponse
import app.ui.fragments.ReorderFragment
import app.ui.fragments.ServiceLocator
import app.dialog.click.PreferenceHelper
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReorderAction(val fragment: ReorderFragment, private val incrementId: String) {
    fun reorder() {
        fragment.binding.setLoading(true)

        // context!! throws if the fragment is not attached when reorder() runs. Callers must
        // invoke it while the fragment is attached.
        val context = fragment.context!!
        // The result is cast to ApiDetails. Any other type fails here with a ClassCastException,
        // after loading has already been turned on.
        val details = ServiceLocator.create(context, "context", incrementId, "incrementId",
                ApiDetails::class.java) as ApiDetails
        // The first argument is read using the configurationPreference file name and the second
        // using customerPreference. The request runs on the io scheduler and its reply is handled
        // on the main thread.
        details.reorder(
                PreferenceHelper.getString(context, "context", context, "context", "configurationPreference",
                        "preferenceFile", "configurationPreference", 0,
                        "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)", "storeId", "1"),
                PreferenceHelper.getString(context, "context", context, "context", "customerPreference",
                        "preferenceFile", "customerPreference", 0,
                        "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)", "customerToken", ""),
                incrementId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResponseObserver<ApiResponse>(fragment.context!!, true) {
                    override fun onNext(reorderResponseModel: ApiResponse) {
                        super.onNext(reorderResponseModel)
                        fragment.binding.setLoading(false)
                        // Loading is cleared before this check, so a detached fragment still turns
                        // loading off but gets no dialog. Calling getString on a fragment without
                        // a host would throw IllegalStateException.
                        if (!fragment.isAdded) return
                        // Both dialogs show the server's message. success offers a go-to-cart
                        // button, while a failed reply offers try-again with its own dismiss
                        // listener.
                        if (reorderResponseModel.success) {
                            DialogHelper.showDialog(
                                    fragment.context as BaseActivity,
                                    fragment.getString(R.string.reorder),
                                    reorderResponseModel.message,
                                    false, fragment.getString(R.string.go_to_cart),
                                    ReorderActionListener(this@ReorderAction, 1),
                                    fragment.getString(R.string.dismiss), DialogDismissListener.REORDER_DISMISS)
                        } else {
                            DialogHelper.showDialog(
                                    fragment.context as BaseActivity,
                                    fragment.getString(R.string.error),
                                    reorderResponseModel.message,
                                    false, fragment.getString(R.string.try_again),
                                    ReorderActionListener(this@ReorderAction, 2),
                                    fragment.getString(R.string.dismiss), DialogDismissListener2.REORDER_FAILED_DISMISS)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        fragment.binding.setLoading(false)
                        if (!fragment.isAdded) return
                        // Errors reaching onError show a message that ErrorMessages builds from
                        // the throwable, not a server message, and use a third dismiss listener.
                        DialogHelper.showDialog(
                                fragment.context as BaseActivity,
                                fragment.getString(R.string.error),
                                ErrorMessages.getErrorMessage(fragment.context!!, e),
                                false, fragment.getString(R.string.try_again),
                                ReorderActionListener(this@ReorderAction, 0),
                                fragment.getString(R.string.dismiss), DialogDismissListener2.REORDER_ERROR_DISMISS)
                    }
                })
    }
}
