/*
 * Receives the outcome of a logout request as an ApiResponse; both callbacks here are empty.
 */
package app.ui.fragments

import android.content.Context

import app.observer.ResponseObserver

import app.models.ApiResponse

class LogoutObserver(context: Context) : ResponseObserver<ApiResponse>(context, true) {

    override fun onError(e: Throwable) {

    }

    override fun onNext(logoutResponse: ApiResponse) {

    }
}
