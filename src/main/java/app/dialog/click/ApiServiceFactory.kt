/*
 * Both functions build the service from the shared main Retrofit and throw a NullPointerException
 * when it has not been set yet.
 */
package app.dialog.click

import app.observer.ApiClient

/**
 * Creates a Retrofit service on the main Retrofit (the shop server).
 */
object ApiServiceFactory {
    @JvmStatic
    fun <T> create(service: Class<T>): T = ApiClient.RetrofitProvider.mainRetrofit!!.create(service)

    @JvmStatic
    fun <T> createService(service: Class<T>): T = create(service)
}
