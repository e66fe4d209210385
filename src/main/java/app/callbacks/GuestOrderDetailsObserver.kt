/*
 * Handles the reply to a guest order lookup started from the orders-and-returns screen. On a
 * successful reply it opens the order details screen, passing the phone input text as the
 * incrementId extra. It then finishes the current screen, so going back skips it. A reply with
 * success false shows an error dialog with the server's message. A transport error shows one with
 * a message built from the exception.
 */
package app.callbacks

import android.content.Intent
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.checkout.EmptyResponse
import com.lanlalia.lanlalia.activities.OrderDetailsActivity
import com.lanlalia.lanlalia.activities.OrdersAndReturnsActivity
import app.observer.ResponseObserver
import com.twobegypt.android.R

class GuestOrderDetailsObserver : ResponseObserver<EmptyResponse> {

    val holder: OrdersAndReturnsHolder

    constructor(
        holder: OrdersAndReturnsHolder,
        activity: OrdersAndReturnsActivity
    ) : super(activity, true) {
        this.holder = holder
    }

    override fun onNext(guestOrderDetailsResponse: EmptyResponse) {
        super.onNext(guestOrderDetailsResponse)
        // This runs on every reply, before the success check, so the form ends up in the same
        // state for both outcomes.
        holder.activity.contentViewBinding.setFormEnabled(false)
        if (guestOrderDetailsResponse.success) {
            val intent = Intent(
                holder.activity,
                OrderDetailsActivity::class.java
            )
            intent.putExtra(
                "incrementId",
                holder.activity.contentViewBinding.phoneInput.text!!.toString()
            )
            holder.activity.startActivity(intent)
            holder.activity.finish()
        } else {
            DialogHelper.show(holder.activity,
                holder.activity.getString(R.string.error),
                guestOrderDetailsResponse.message,
                false,
                holder.activity.getString(R.string.ok),
                DialogDismissListener.DISMISS_23,
                null,
                null
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The form is set the same way here as on a reply, so errors leave it in that state too.
        holder.activity.contentViewBinding.setFormEnabled(false)
        DialogHelper.show(holder.activity,
            holder.activity.getString(R.string.error),
            ErrorMessages.getErrorMessage(holder.activity, e),
            false,
            holder.activity.getString(R.string.ok),
            DialogDismissListener2.dismissTwentySeventh,
            null,
            null
        )
    }
}
