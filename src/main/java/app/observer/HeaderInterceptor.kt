/*
 * Adds headers to each outgoing request based on its mode. The auth mode attaches a content type
 * and the authKey currently stored on the shared AuthKeyHelper. The vendor mode attaches fixed
 * CAIssuer and SerialNumber headers.
 */
package app.observer

import app.helpers.AuthKeyHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(val mode: Int) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            MODE_AUTH_HEADERS -> {
                // addHeader appends, so any existing Content-Type or authKey value on the request
                // is kept alongside the new one.
                val builder = chain.request().newBuilder()
                    .addHeader("Content-Type", "text/html")

                // Creates the shared helper when it is missing; its key holds whatever
                // AuthKeyHelper starts with until AuthRetryInterceptor sets a new one after a 401.
                if (AuthKeyHelper.instance == null) AuthKeyHelper.instance = AuthKeyHelper()

                val request: Request =
                    builder.addHeader("authKey", AuthKeyHelper.instance!!.authKey).build()
                chain.proceed(request)
            }
            else -> chain.proceed(
                chain.request().newBuilder()
                    .addHeader("CAIssuer", "YOUR_CA_ISSUER")
                    .addHeader("SerialNumber", "YOUR_SERIAL_NUMBER")
                    .build()
            )
        }
    }

    companion object {
        private const val MODE_AUTH_HEADERS = 0
        private const val MODE_VENDOR = 1

        @JvmField
        val authHeaders: HeaderInterceptor = HeaderInterceptor(MODE_AUTH_HEADERS)

        @JvmField
        val vendorHeaders: HeaderInterceptor = HeaderInterceptor(MODE_VENDOR)
    }
}
