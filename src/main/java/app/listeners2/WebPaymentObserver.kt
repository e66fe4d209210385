/*
 * Handles a response for the web payment screen. When dismissOnResponse is true, the progress
 * dialog is dismissed. A successful response then closes the screen with RESULT_CANCELED and the
 * payment-cancelled text as paymentStatus, while an unsuccessful one goes to the activity's
 * onFailureResponse. With the flag false, responses get only the base observer's handling. Errors
 * always dismiss the progress dialog and show a dialog with retry and dismiss buttons.
 */
package app.listeners2

import android.app.Activity
import app.observer.ResponseObserver
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.models.ApiResponse
import com.lanlalia.lanlalia.activities.WebPaymentActivity
import com.twobegypt.android.R

class WebPaymentObserver(
    val paymentActivity: WebPaymentActivity,
    val dismissOnResponse: Boolean
) : ResponseObserver<ApiResponse>(paymentActivity, true) {

    override fun onNext(reorderResponseModel: ApiResponse) {
        super.onNext(reorderResponseModel)

        // The success branch puts the status on the activity's launch intent before setResult, so
        // the caller receives that same intent back.
        if (dismissOnResponse) {
            paymentActivity.progressDialog?.dismiss()
            if (reorderResponseModel.success) {
                var message = paymentActivity.getString(R.string.payment_cancelled)
                val intent = paymentActivity.intent
                intent.putExtra("paymentStatus", message)
                paymentActivity.setResult(Activity.RESULT_CANCELED, intent)
                paymentActivity.finish()
            } else {
                paymentActivity.onFailureResponse(reorderResponseModel)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)

        paymentActivity.progressDialog?.dismiss()

        // The retry button is wired to WebPaymentDialogListener with 1, and the dismiss button to
        // the shared webPaymentDismiss listener.
        DialogHelper.showDialog(paymentActivity, paymentActivity.getString(R.string.error),
                ErrorMessages.getErrorMessage(paymentActivity, e), false,
                paymentActivity.getString(R.string.try_again), WebPaymentDialogListener(paymentActivity, 1),
                paymentActivity.getString(R.string.dismiss), DialogDismissListener2.webPaymentDismiss)
    }

}
