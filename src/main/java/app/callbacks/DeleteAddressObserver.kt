/*
 * Handles the server answer to deleting an address: on any answer or error it clears the address
 * book binding's flag and shows a toast.
 */
package app.callbacks

import app.models.ApiResponse
import app.helpers.UiUtils as UiHelpers
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.AddressBookActivity
import com.twobegypt.android.R

class DeleteAddressObserver(private val holder: AddressBookNavigator, activity : AddressBookActivity) : ResponseObserver<ApiResponse>(activity, false) {
    override fun onNext(t: ApiResponse) {
        super.onNext(t)
        holder.activity.mContentViewBinding.setFlag(false)
        UiHelpers.showToast(holder.activity, t.message)

        // Only a successful answer reloads the list through getAddressList.
        if (t.success)
            holder.activity.getAddressList()

    }

    override fun onError(error: Throwable) {
        super.onError(error)
        holder.activity.mContentViewBinding.setFlag(false)
        UiHelpers.showToast(holder.activity, holder.activity.getString(R.string.something_went_wrong))
    }
}
