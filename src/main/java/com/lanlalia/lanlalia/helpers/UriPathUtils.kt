/*
 * Turns a content, document or file Uri into a filesystem path string, or null when it can't.
 * resolvePath first rewrites document Uris from the external storage, downloads and media
 * providers, using the authority checks at the bottom. Each one becomes either a direct path or a
 * queryable uri plus a selection. It then reads the DATA column for content uris, or takes the
 * path straight from file uris.
 */
package com.lanlalia.lanlalia.helpers

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.net.URISyntaxException

/** This is used to convert the uri to the actual path. * */
object UriPathUtils {

    /**
     * Returns null for downloads ids that are not numeric, for schemes other than content and
     * file, when the query finds no row, and when the query throws, since that exception is
     * swallowed.
     */
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun resolvePath(context: Context, uri: Uri): String? {
        // These stay null unless the media branch sets them, so the downloads uri and plain
        // content uris are queried without a filter.
        var selection: String? = null
        var selectionArgs: Array<String>? = null

        var localUri = uri

        if (DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
            when {
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A docId such as primary:Download/a.pdf splits into primary and
                    // Download/a.pdf; only the second part is joined to the external storage root,
                    // so the volume name is not consulted.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
                isDownloadsDocument(uri) -> {
                    val id = DocumentsContract.getDocumentId(uri)
                    // A downloads document id that is not numeric yields no path. A numeric id
                    // becomes the row id on the public downloads uri.
                    localUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
                    )
                }
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // For a docId such as image:31, type is image and split[1] is 31, giving the
                    // images table with _id = 31. A type other than image, video or audio leaves
                    // localUri as the document uri but still applies the _id filter.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    when (type) {
                        "image" -> {
                            localUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "video" -> {
                            localUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            localUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }
                    /** query the media row by the id part of the document id. * */
                    selection = MediaStore.Images.Media._ID + "=?"
                    selectionArgs = arrayOf(split[1])
                }
            }
        }

        if ("content".equals(localUri.scheme, ignoreCase = true)) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            try {
                context.contentResolver.query(
                    localUri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                ).use {
                    // A null cursor makes !! throw, and the catch turns that into a null result;
                    // use closes the cursor on every exit, including the early return.
                    val column_index = it!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    if (it.moveToFirst()) return it.getString(column_index)
                }
            } catch (e: Exception) {

            }
        } else {
            // A file uri already carries its path, so no lookup is needed.
            if ("file".equals(localUri.scheme, ignoreCase = true)) return localUri.path
        }

        return null
    }

    /**
     * These checks compare only the authority, so a document uri from any other provider falls
     * through to the generic content query.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean =
        "com.android.providers.downloads.documents" == uri.authority

    private fun isExternalStorageDocument(uri: Uri): Boolean =
        "com.android.externalstorage.documents" == uri.authority

    private fun isMediaDocument(uri: Uri): Boolean =
        "com.android.providers.media.documents" == uri.authority
}
