/*
 * Handles the reply to a request for a downloadable product's file. On success it hands the file's
 * URL, name and MIME type to the download helper; a failed reply shows its message in a
 * non-cancelable error dialog. On an error it may fall back to a response cached under the
 * activity's hash identifier and start the download from that. Loading is switched off on every
 * path before anything else.
 */
package app.callbacks

import app.checkout.Attachment
import app.helpers.DialogHelper
import app.helpers.DownloadUtils
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity
import com.twobegypt.android.R
import retrofit2.HttpException

class DownloadProductsObserver(
    private val owner: DownloadableProductsHolder,
    activity: MyDownloadableProductsActivity,
) : ResponseObserver<Attachment>(activity, true) {

    override fun onNext(downloadProductsResponseModel: Attachment) {
        super.onNext(downloadProductsResponseModel)
        owner.activity.viewModel().setLoading(false)
        if (downloadProductsResponseModel.success) {
            DownloadUtils.startDownload(
                owner.activity,
                downloadProductsResponseModel.url,
                downloadProductsResponseModel.fileName,
                downloadProductsResponseModel.mimeType
            )
        } else {
            DialogHelper.builder.show(
                activity = owner.activity,
                title = owner.activity.getString(R.string.error),
                message = downloadProductsResponseModel.message,
                setCancelable = false,
                positiveButtonText = owner.activity.getString(R.string.ok),
                onPositiveButtonClickListener = DialogDismissListener2.dismissTwentieth,
                negativeButtonText = null,
                onNegativeButtonClickListener = null
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        owner.activity.viewModel().setLoading(false)
        /** GET Cached Response Value. IF EMPTY EXECUTE STANDARD ERROR MESSAGE */
        val response = BaseActivity.getAppDatabase().getCachedResponse(owner.activity.mHashIdentifier)
        // This reads as (online and not HTTP 304) or cache blank. Example: offline with a cached
        // body, or online with a 304 and a cached body, skips the dialog and uses the cache;
        // online with a 500, or any case with a blank cache, shows the error dialog.
        if (ErrorMessages.isOnline(owner.activity) && !(e is HttpException && e.code() == 304) || response.isBlank()) {
            DialogHelper.builder.show(
                activity = owner.activity,
                title = owner.activity.getString(R.string.error),
                message = ErrorMessages.getErrorMessage(owner.activity, e),
                setCancelable = false,
                positiveButtonText = owner.activity.getString(R.string.ok),
                onPositiveButtonClickListener = DialogDismissListener.DISMISS_16,
                negativeButtonText = null,
                onNegativeButtonClickListener = null
            )
        } else {
            // The cached string is parsed back into the same Attachment type that the success path
            // receives, so both paths start the download the same way.
            val result: Attachment = BaseActivity.mGson.fromJson(
                response,
                Attachment::class.java
            )
            DownloadUtils.startDownload(
                owner.activity,
                result.url,
                result.fileName,
                result.mimeType
            )
        }
    }

}
