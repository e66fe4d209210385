/*
 * Handles a button press on the checkout-address dialogs, choosing the action from the type code
 * fixed at construction and ignoring which button was pressed. Every branch dismisses the dialog
 * first. Codes 0, 4 and any unlisted code finish the host, which must be a CheckoutActivity; 1 and
 * 5 refetch shipping methods, and 3 reloads the address.
 */
package app.ui.fragments

import android.content.DialogInterface
import com.lanlalia.lanlalia.activities.CheckoutActivity
import app.ui.fragments.ShippingInfoFragment as CheckoutAddressFragment

class DialogClickListener2(
    private val owner: CheckoutAddressFragment,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                di.dismiss()
                (owner.context as CheckoutActivity).finish()
            }
            1 -> {
                di.dismiss()
                owner.fetchShippingMethods()
            }
            2 -> {
                di.dismiss()
                if (owner.mContentViewBinding.sortModel != null) {
                    owner.mContentViewBinding.sortModel!!.shippingMethods = ArrayList()
                    // Clears the shipping methods, then passes the same model back through the
                    // binding's setter so the bound views re-read it before repopulating; nothing
                    // happens when there is no sortModel.
                    owner.mContentViewBinding.sortModel = owner.mContentViewBinding.sortModel
                    owner.populateShippingMethods()
                }
            }
            3 -> {
                di.dismiss()
                owner.loadAddressInfo()
            }
            4 -> {
                di.dismiss()
                (owner.context as CheckoutActivity).finish()
            }
            5 -> {
                di.dismiss()
                owner.fetchShippingMethods()
            }
            else -> {
                di.dismiss()
                (owner.context as CheckoutActivity).finish()
            }
        }
    }
}
