/*
 * Reacts to an ApiResponse on behalf of a ContactUsActivity reached through the holder. After the
 * base observer sees the response, loading is cleared. On success the server message is toasted
 * and the screen closes. On failure or error the screen stays open and an error dialog is shown.
 */
package app.callbacks

import android.widget.Toast
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.ContactUsActivity
import com.twobegypt.android.R
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.models.ApiResponse
import app.observer.ResponseObserver

class ContactUsSubscriber(
    val holder: ContactUsHolder,
    activity: ContactUsActivity
) : ResponseObserver<ApiResponse>(activity, true) {

    override fun onNext(postContactUsResponse: ApiResponse) {
        super.onNext(postContactUsResponse)

        // Loading is switched off before branching, so it clears whether the request succeeded or
        // not.
        holder.activity.mContentViewBinding.setIsLoading(false)
        val success: Boolean = postContactUsResponse.success
        val message: String = postContactUsResponse.message
        if (success) {
            val context: BaseActivity = holder.activity
            // An empty message skips the toast, but the activity still finishes.
            if (message.length > 0) {
                // replace any toast that is still showing
                context.mToast?.cancel()
                // Kept on the activity so the next toast can cancel this one.
                context.mToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
                context.mToast!!.show()
            }
            holder.activity.finish()
        } else {
            // The failure message goes into the dialog even when it is empty.
            DialogHelper.show(holder.activity,
                holder.activity.getString(R.string.error),
                message,
                false,
                holder.activity.getString(R.string.ok),
                DialogDismissListener.DISMISS_16,
                null,
                null)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The dialog text comes from ErrorMessages mapping the throwable.
        holder.activity.mContentViewBinding.setIsLoading(false)
        DialogHelper.show(holder.activity,
            holder.activity.getString(R.string.error),
            ErrorMessages.getErrorMessage(holder.activity, e),
            false,
            holder.activity.getString(R.string.ok),
            DialogDismissListener2.dismissThirteenth,
            null,
            null)

    }
}
