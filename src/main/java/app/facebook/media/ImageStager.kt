package app.facebook.media

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import http.HttpMethod
import java.io.File
import java.io.FileNotFoundException

object ImageStager {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        val path = imageUri.path
        return when {
            // Scheme checks ignore case. A file Uri with a null path fails this branch and the
            // next, and ends in the exception.
            ContentResolver.SCHEME_FILE.equals(imageUri.scheme, ignoreCase = true) && path != null -> {
                // ParcelFileDescriptor.open throws FileNotFoundException for a missing file, which
                // the method declares.
                val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val fileResource = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")

                val parameters = Bundle(1).apply { putParcelable("file", fileResource) }
                GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
            }
            ContentResolver.SCHEME_CONTENT.equals(imageUri.scheme, ignoreCase = true) -> {
                val contentResource = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")

                val parameters = Bundle(1).apply { putParcelable("file", contentResource) }
                GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
            }
            else -> throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }
}
