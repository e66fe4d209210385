/*
 * Adds an Authorization bearer header with the stored loyalty token to each request of the clients
 * it is installed on. With no token stored, the request goes on unchanged.
 */
package app.observer

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the loyalty-service clients: sends the loyalty token saved after its login
 * (customer preference "ACUMATICAToken") as a bearer token. Before that login nothing is added.
 */
class ActivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
            .getString("ACUMATICAToken", "")!!
        // getString returns the empty default when the key is absent, so a missing token and a
        // blank one both skip the header.
        if (token.isEmpty())
            return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer $token").build())
    }
}
