/*
 * Handles an ApiResponse for a view hosted by OrderPlacedActivity. On success it writes the server
 * message into the activity's binding and hides two views. On failure or error it re-enables the
 * view and toasts a message.
 */
package app.callbacks

import android.content.Context
import android.view.View
import android.widget.Toast
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.OrderPlacedActivity
import com.twobegypt.android.R
import app.models.ApiResponse
import app.observer.ResponseObserver
import app.utils.ToastUtils as ToastHelper

class CreateAccountSubscriber(
    val view: View,
    context: Context
) : ResponseObserver<ApiResponse>(context, true) {

    override fun onNext(createAccountResponse: ApiResponse) {
        super.onNext(createAccountResponse)

        if (createAccountResponse.success) {
            // The view's context must be an OrderPlacedActivity itself. Any other context makes
            // this cast throw.
            val activity = view.context as OrderPlacedActivity
            val binding = activity.contentViewBinding
            binding.messageView.text = createAccountResponse.message
            binding.firstView.visibility = View.GONE
            binding.secondView.visibility = View.GONE
        } else {
            // The view is re-enabled only on failure paths. Success leaves its enabled state
            // unchanged.
            view.isEnabled = true
            val context = view.context
            val message: String = createAccountResponse.message
            if (message.length > 0) {
                val activity = context as BaseActivity
                // Cancels a toast still showing before ToastHelper shows the new one.
                activity.mToast?.cancel()
                ToastHelper.show(context, message, Toast.LENGTH_LONG, activity)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        view.isEnabled = true
        val context = view.context
        // A fixed resource string is shown whatever the throwable was. The length check below only
        // skips an empty resource.
        val message: String = view.context.getString(R.string.something_went_wrong)
        if (message.length > 0) {
            // Requires the view's context to be a BaseActivity.
            val activity = context as BaseActivity
            activity.mToast?.cancel()
            ToastHelper.show(context, message, Toast.LENGTH_LONG, activity)
        }
    }
}
