/*
 * Receives a logout reply and ignores both it and any error; neither override calls the base
 * observer.
 */
package app.callbacks

import android.content.Context
import app.models.ApiResponse
import app.observer.ResponseObserver

class LogoutObserver: ResponseObserver<ApiResponse> {
    override fun onNext(logoutResponse: ApiResponse) {}
    override fun onError(e: Throwable) {}
    constructor(context: Context) : super(context, true)
}
