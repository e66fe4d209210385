/*
 * Dismisses the dialog and then runs the checkout action chosen by positionId. The action is one
 * of three: place the order again with the fragment's locationId, finish the CheckoutActivity, or
 * update the order status with the controller's current step and responseJson.
 */
package app.callbacks

import android.content.DialogInterface
import com.lanlalia.lanlalia.activities.CheckoutActivity

class CheckoutDialogClickListener(checkoutControllerInterface: CheckoutController, val positionId: Int) : DialogInterface.OnClickListener {

    val mContext = checkoutControllerInterface

    // positionId selects which action the clicked button performs
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Values 0 and 2 do the same thing, and 3 behaves like any unlisted value.
        when (positionId) {
            0 -> {
                dialog.dismiss()
                mContext.placeOrder2(mContext.fragment.locationId)
            }
            1 -> {
                dialog.dismiss()
                (mContext.fragment.context as CheckoutActivity).finish()
            }
            2 -> {
                dialog.dismiss()
                mContext.placeOrder2(mContext.fragment.locationId)
            }
            3 -> {
                dialog.dismiss()
                // responseJson must be non-null here, or !! throws NullPointerException after the
                // dialog has already closed.
                mContext.updateOrderStatus(mContext.step, mContext.responseJson!!)
            }
            else -> {
                dialog.dismiss()
                mContext.updateOrderStatus(mContext.step, mContext.responseJson!!)
            }
        }
    }
}
