/*
 * Handles the result of a customer image upload on the dashboard. It always turns loading off. On
 * success it stores the returned URL under customerImageUrl in customerPreference and reloads the
 * image. On a reported failure or an error it shows a long toast. Toasts go through
 * BaseActivity.mToast, and any toast still showing is cancelled first so only one is visible.
 */
package app.listeners2

import android.content.Context
import android.widget.Toast
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.DashboardActivity
import com.twobegypt.android.R
import app.response.ImageUploadResponse

class ImageUploadObserver(private val mActivity:DashboardActivity) :
    ResponseObserver<ImageUploadResponse>(mActivity, true) {

    override fun onNext(imageUploadResponseData: ImageUploadResponse) {

        super.onNext(imageUploadResponseData)

        mActivity.mContentViewBinding.setLoading(false)
        if (imageUploadResponseData.success) {
            val imageUrl = imageUploadResponseData.url
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read of this key right afterwards sees the new URL.
            context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit().putString("customerImageUrl", imageUrl).apply()
            mActivity.loadCustomerImage()
        } else {
            val errorText = imageUploadResponseData.message
            // A failed response with an empty message shows no toast.
            if (errorText.isNotEmpty()) {
                // context is inherited from ResponseObserver and is cast to BaseActivity to reach
                // the shared mToast field.
                val helper = context as BaseActivity
                helper.mToast?.cancel()
                helper.mToast = Toast.makeText(context, errorText, Toast.LENGTH_LONG)
                helper.mToast!!.show()
            }
        }


    }

    override fun onError(e: Throwable) {
        super.onError(e)
        mActivity.mContentViewBinding.setLoading(false)
        // Errors always show the generic something_went_wrong string, not the throwable's message.
        val errorText = mActivity.getString(R.string.something_went_wrong)
        if (errorText.isNotEmpty()) {
            val helper = context as BaseActivity
            helper.mToast?.cancel()
            helper.mToast = Toast.makeText(context, errorText, Toast.LENGTH_LONG)
            helper.mToast!!.show()
        }
    }
}
