/*
 * Handles the OrderDetails answer of a tracking request: on success and on error it first clears
 * the handler fragment's loading state, then shows the tracking info, or a toast with the server's
 * or the error's message.
 */
package app.callbacks

import android.content.Context
import app.checkout.OrderDetails
import app.helpers.ErrorMessages
import app.observer.ResponseObserver
import app.utils.ToastUtils.showToast

/** The answer of getShipmentDetailsData for the shipment row's "track" button. */
class ShipmentDetailsSubscriber(private val handler: TrackingInfoHandler, private val context: Context) :
    ResponseObserver<OrderDetails>(context, true) {

    override fun onNext(t: OrderDetails) {
        super.onNext(t)
        handler.fragment.getBinding().setLoading(false)
        if (t.success) handler.showTrackingInfo(t) else showToast(context, t.message)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        handler.fragment.getBinding().setLoading(false)
        // A null error message is shown as an empty toast.
        showToast(context, ErrorMessages.getErrorMessage(context, e) ?: "")
    }
}
