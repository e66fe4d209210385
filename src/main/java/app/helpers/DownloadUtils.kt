/*
 * Queues a file download with the system DownloadManager and reports the outcome with a toast. The
 * request saves into the public Downloads directory under the given title, sends an authKey header
 * from AuthKeyHelper, and shows a notification on completion. The context is cast to BaseActivity
 * so that its shared mToast can be cancelled before a new toast is shown. Any exception during
 * setup or enqueue is caught and turned into a failure toast.
 */
package app.helpers

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R

object DownloadUtils {
    @JvmStatic
    fun startDownload(context: Context?, url: String?, title: String?, mimeType: String?) {
        try {
            val myDownload = Uri.parse(url)
            val request = DownloadManager.Request(myDownload)
            request.setDescription(context!!.resources.getString(R.string.download_started))
            request.setTitle(title)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
            // When AuthKeyHelper has no instance or key, the header is still added, with an empty
            // value.
            request.addRequestHeader("authKey", AuthKeyHelper.instance?.authKey ?: "")
            request.setMimeType(mimeType)
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            val messageHeaderText =
                context.getString(R.string.download_started)
            if (!messageHeaderText.isNullOrEmpty()) {
                (context as BaseActivity).mToast?.cancel()
                context.mToast = Toast.makeText(
                    context,
                    messageHeaderText,
                    Toast.LENGTH_LONG
                )
                context.mToast!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val messageHeaderText =
                context!!.getString(R.string.something_went_wrong)
            if (!messageHeaderText.isNullOrEmpty()) {
                (context as BaseActivity).mToast?.cancel()
                // Unlike the success path, this toast is not stored in mToast, so a later call
                // cannot cancel it.
                Toast.makeText(context, messageHeaderText, Toast.LENGTH_LONG).show()
            }
        }
    }
}
