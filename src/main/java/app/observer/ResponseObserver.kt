package app.observer

import android.content.Context
import android.view.WindowManager
import com.lanlalia.lanlalia.activities.BaseActivity
import app.helpers.UiUtils
import app.models.ApiResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The custom response observer class that handles the response returned and the error
 * logic handler.
 *
 */
open class ResponseObserver<R : ApiResponse>
/**
 *  Initializes a response observer
 *
 * @param mApplyWindowFlags   set true to block touches on the activity's window while the request runs.
 */
(private val mContext: Context, private val mApplyWindowFlags: Boolean) : Observer<R> {

    /**
     * Invoked as soon as the request is made. In this method
     * the base activity adds the observable's disposable to the activity's disposables
     *
     * @param disposable was added to @{BaseActivity}'s compositeDisposable object
     */
    override fun onSubscribe(disposable: Disposable) {
        try {
            (mContext as BaseActivity).mCompositeDisposable.add(disposable)
            // Without window flags the work here ends once the disposable is registered, so the
            // touch-blocking step below is skipped.
            if (!mApplyWindowFlags) return
        } catch (e: Exception) {
            e.printStackTrace()
            // If the context is not a BaseActivity the cast throws, and returning here means no
            // touch flag is ever set on a window that might not be cleared.
            return
        }
        // Block touches on the window until the request finishes
        try {
            (mContext as BaseActivity).window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Invoked as soon as the request has returned the value.
     * Successful responses are stored under the activity's hash identifier.
     *
     * @param t R response handled
     */
    override fun onNext(t: R) {
        // Any failure while clearing flags or saving is printed and swallowed, so onNext never
        // passes an exception on to the stream.
        try {
            UiUtils.clearWindowFlags(mContext)
            // The response is saved only when it reports success and the activity has a non-empty
            // hash identifier; otherwise nothing is stored. An answer without an eTag (a sheet's or
            // an action's of the same screen) does not replace the screen's copy that has one.
            val key = (mContext as BaseActivity).mHashIdentifier
            if (t.success && key.isNotEmpty() && (t.eTag.isNotEmpty() || BaseActivity.getDatabase().getETag(key).isEmpty()))
                BaseActivity.getDatabase().saveResponse(
                    (mContext as BaseActivity).mHashIdentifier,
                    t.eTag,
                    BaseActivity.mGson.toJson(t)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This callback is invoked when the request completes successfully
     */
    override fun onComplete() {
        UiUtils.clearWindowFlags(mContext)
    }

    /**
     * Invoked as soon as request has returned unsuccessfully.
     * This callback when the request returns unsuccessfully, with the exception
     *
     * @param e a {@link Throwable} occurred
     */
    override fun onError(e: Throwable) {
        // Flags are cleared on error as well as completion, so a failed request does not leave the
        // window untouchable.
        UiUtils.clearWindowFlags(mContext)
        e.printStackTrace()
    }
}
