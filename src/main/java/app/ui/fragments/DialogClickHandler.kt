/*
 * Turns a dialog button press into the checkout step picked by the action code given at
 * construction. Each branch first dismisses the dialog through the private helper. It then closes
 * the hosting activity, calls T() on its fragment manager, or asks the fragment to reload address
 * or payment data. The button index is ignored, so every button runs the same action.
 */
package app.ui.fragments

import android.content.DialogInterface
import com.lanlalia.lanlalia.activities.CheckoutActivity

/**
 * The context property is the fragment, not an Android Context. Its own context must be a
 * CheckoutActivity, or the casts in codes 2, 4, 5, 6 and the else branch throw ClassCastException.
 */
class DialogClickHandler(
    val context: CheckoutFragment2,
    val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dl: DialogInterface, i: Int) {
        when (action) {
            // Code 0 uses activity?.finish(), so nothing happens if the fragment is detached.
            0 -> dl.dismissActionDialog { context.activity?.finish() }

            1 -> dl.dismissActionDialog { context.fetchCheckoutAddress() }

            // Finish the checkout activity, or go back one fragment when it stays open
            2 -> dl.dismissActionDialog {
                if ((context.context as CheckoutActivity).finishOnExit) {
                    (context.context as CheckoutActivity).finish()
                } else {
                    (context.context as CheckoutActivity).supportFragmentManager.T()
                }
            }

            3 -> dl.dismissActionDialog { context.fetchCheckoutAddress() }

            4 -> dl.dismissActionDialog {
                if ((context.context as CheckoutActivity).finishOnExit) {
                    (context.context as CheckoutActivity).finish()
                } else {
                    (context.context as CheckoutActivity).supportFragmentManager.T()
                }
            }

            5 -> dl.dismissActionDialog { (context.context as CheckoutActivity).finish() }

            6 -> dl.dismissActionDialog {
                if ((context.context as CheckoutActivity).finishOnExit) {
                    (context.context as CheckoutActivity).finish()
                } else {
                    (context.context as CheckoutActivity).supportFragmentManager.T()
                }
            }

            // selectedPayment is read when the button is pressed, not when the handler is built.
            7 -> dl.dismissActionDialog { context.fetchReviewsAndPayments(context.selectedPayment) }

            else -> dl.dismissActionDialog {
                // Any code outside 0 to 7, such as 9, behaves like codes 2, 4 and 6.
                if ((context.context as CheckoutActivity).finishOnExit) {
                    (context.context as CheckoutActivity).finish()
                } else {
                    (context.context as CheckoutActivity).supportFragmentManager.T()
                }
            }
        }
    }
}

// Dismisses the dialog, then runs the given action
private inline fun DialogInterface.dismissActionDialog(action: () -> Unit) {
    // The dialog is dismissed before the action runs, so it is already closed even if the action
    // throws.
    dismiss()
    action()
}
