/*
 * Intercepts every request to walk its parameters through decodeRequestParams before sending it.
 * In retry mode, a 401 that carries a token header triggers the interceptor to derive a new
 * authKey from that token. It stores the key on the shared AuthKeyHelper and resends the request
 * once.
 */
package app.observer

import app.helpers.AuthKeyHelper
import app.helpers.UiUtils
import okhttp3.Interceptor
import okhttp3.Response

class AuthRetryInterceptor(val mode: Int) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            MODE_HEADERS_RETRY -> {
                val request = chain.request()
                ApiClient.RetrofitProvider.decodeRequestParams(request)
                val response = chain.proceed(request)
                response.code()
                val token = response.header("token")
                // A 401 without a non-empty token header is returned unchanged, with no retry.
                if (response.code() == 401 && token != null && token.isNotEmpty()) {
                    val vendorPass =
                        UiUtils.md5Hex("YOUR_API_USER:YOUR_API_PASSWORD")
                    if (AuthKeyHelper.instance == null) AuthKeyHelper.instance = AuthKeyHelper()
                    // The new key is the MD5 of the vendor hash and the token joined by a colon;
                    // HeaderInterceptor reads the stored key for later requests.
                    AuthKeyHelper.instance!!.authKey = UiUtils.md5Hex("$vendorPass:$token")
                    if (AuthKeyHelper.instance == null) AuthKeyHelper.instance = AuthKeyHelper()

                    // header() replaces any authKey already on the request instead of adding a
                    // second one.
                    val newRequest = request.newBuilder()
                        .header("authKey", AuthKeyHelper.instance!!.authKey)
                        .build()
                    // OkHttp requires the earlier response to be closed before the chain can
                    // proceed again.
                    response.close()
                    return chain.proceed(newRequest)
                }
                response
            }
            else -> {
                // Mode 1 passes the request through unchanged after decoding its parameters.
                val request = chain.request()
                ApiClient.RetrofitProvider.decodeRequestParams(request)
                chain.proceed(request)
            }
        }
    }

    companion object {
        private const val MODE_HEADERS_RETRY = 0
        private const val MODE_SIMPLE_LOGGER = 1

        @JvmField
        val authRetry: AuthRetryInterceptor = AuthRetryInterceptor(MODE_HEADERS_RETRY)

        @JvmField
        val plainRetry: AuthRetryInterceptor = AuthRetryInterceptor(MODE_SIMPLE_LOGGER)
    }
}
