/*
 * Starts address-book actions for the activity it wraps. Editing opens the add/edit screen with
 * the address id and the current address count. Removing first asks for confirmation in a dialog
 * whose positive button carries this navigator and the address id.
 */
package app.callbacks

import android.content.Intent
import app.helpers.DialogHelper
import app.listeners2.DialogDismissListener
import app.ui.fragments.DialogClickListener
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.lanlalia.lanlalia.activities.AddressBookActivity
import com.twobegypt.android.R

class AddressBookNavigator(val activity: AddressBookActivity) {

    fun editAddress(addressId: String) {
        val intent = Intent(activity, AddEditAddressActivity::class.java)
        intent.putExtra("addressId", addressId)
        // The count comes from the item bound to the activity's layout; the !! throws if that item
        // has not been set yet.
        val customerAddresses = activity.mContentViewBinding.mItem
        val addressCount = customerAddresses!!.addressCount
        intent.putExtra("addressCount", addressCount)
        // Request code 1008 is what the activity's onActivityResult receives when the edit screen
        // finishes.
        activity.startActivityForResult(intent, 1008)
    }

    fun confirmRemoveAddress(addressId: String) {
        DialogHelper.builder.show(
            activity = activity,
            title = activity.getString(R.string.remove_item),
            message = activity.getString(R.string.remove_address_item_msg),
            setCancelable = false,
            positiveButtonText = activity.getString(R.string.yes),
            onPositiveButtonClickListener = DialogClickListener(this, addressId),
            negativeButtonText = activity.getString(R.string.cancel),
            onNegativeButtonClickListener = DialogDismissListener.DISMISS_9
        )
    }

}
