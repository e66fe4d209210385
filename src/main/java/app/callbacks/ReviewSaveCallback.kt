/*
 * Handles the save-review response for the view model held by ViewModelHolder, and either outcome
 * clears the loader first. On success it toasts the message, resets every rating item's value to 0
 * and dismisses. On failure or error it shows an error dialog over the view model's context, which
 * must be a BaseActivity.
 */
package app.callbacks

import android.content.Context
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.observer.ResponseObserver
import app.models.ApiResponse
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R

class ReviewSaveCallback(
    private val reviewHolder: ViewModelHolder,
    context: Context
) : ResponseObserver<ApiResponse>(context, true) {

    override fun onNext(saveReviewResponseModel: ApiResponse) {
        super.onNext(saveReviewResponseModel)
        reviewHolder.viewModel.loader.isLoading = false
        if (saveReviewResponseModel.success) {
            // context!! throws if the view model has no context when the success response arrives.
            ToastUtils.show(
                    reviewHolder.viewModel.context!!,
                    saveReviewResponseModel.message

            )
            for (item in reviewHolder.viewModel.ratingItems) {
                item.ratingValue = 0f
            }
            reviewHolder.viewModel.dismiss()
        } else {
            DialogHelper.builder.show(
                reviewHolder.viewModel.context as BaseActivity,
                reviewHolder.viewModel.getString(R.string.error),
                saveReviewResponseModel.message,
                false,
                reviewHolder.viewModel.getString(R.string.ok),
                DialogButtonListener.okListener,
                null, null
            )
        }
    }

    /**
     * Errors use ErrorMessages to turn the throwable into dialog text, while a failed response
     * shows the server message as it is.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        reviewHolder.viewModel.loader.isLoading = false
        DialogHelper.builder.show(
            reviewHolder.viewModel.context as BaseActivity,
            reviewHolder.viewModel.getString(R.string.error),
            ErrorMessages.getErrorMessage(reviewHolder.viewModel.context, e),
            false,
            reviewHolder.viewModel.getString(R.string.ok),
            DialogDismissListener.DISMISS_27,
            null, null
        )
    }
}
