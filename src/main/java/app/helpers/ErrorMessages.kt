/*
 * Turns a request failure into a user-facing string resource, checking connectivity before looking
 * at the error type.
 */
package app.helpers

import android.content.Context
import android.net.ConnectivityManager
import com.twobegypt.android.R
import java.net.SocketException
import java.net.SocketTimeoutException
import retrofit2.HttpException

object ErrorMessages {
    /**
     * The order of checks matters. Being offline wins over every error type, so a timeout while
     * offline shows error_internet. HTTP 500 to 599 gives error_server, while a 404 falls through
     * to error_request. Socket timeouts and socket errors give error_timeout. A null context
     * returns null.
     */
    fun getErrorMessage(context: Context?, error: Throwable): String? {
        if (context != null) {
            if (!isOnline(context)) {
                return context.getString(R.string.error_internet)
            }

            if (error is HttpException && error.code() in 500..599) {
                return context.getString(R.string.error_server)
            }

            if (error is SocketTimeoutException || error is SocketException) {
                return context.getString(R.string.error_timeout)
            }

            return context.getString(R.string.error_request)
        }

        return null
    }

    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Online needs an active network that reports connected; a missing ConnectivityManager
        // counts as offline.
        return (cm?.activeNetworkInfo != null && cm.activeNetworkInfo?.isConnected == true)
    }
}
