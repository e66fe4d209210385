/*
 * Handles the reply to a forgot-password request raised from the dialog inside a DialogHolder.
 * Every reply and every error stops the dialog's loading state and shows a long toast. Only a
 * reply with success set also dismisses the dialog, using the dismissal that tolerates state loss.
 */
package app.callbacks

import android.content.Context
import android.widget.Toast
import app.models.ApiResponse
import app.observer.ResponseObserver
import app.utils.ToastUtils.showToast
import com.twobegypt.android.R

class ForgotPasswordObserver : ResponseObserver<ApiResponse> {

    val holder: DialogHolder

    constructor(holder: DialogHolder, context: Context) : super(context, true) {
        this.holder = holder
    }

    override fun onNext(forgotPasswordResponseModel: ApiResponse) {
        super.onNext(forgotPasswordResponseModel)
        holder.fragment.contentViewBinding.setLoading(false)
        showToast(
            holder.fragment.context!!,
            forgotPasswordResponseModel.message,
            Toast.LENGTH_LONG
        )
        if (forgotPasswordResponseModel.success) {
            holder.fragment.dismissAllowingStateLoss()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        holder.fragment.contentViewBinding.setLoading(false)
        showToast(
            holder.fragment.context!!,
            holder.fragment.getString(R.string.something_went_wrong),
            Toast.LENGTH_LONG
        )
    }
}
