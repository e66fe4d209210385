/*
 * Handles the reply to the social sign-up request, delivered on the main thread. A reply clears
 * the sheet's loading flag and shows any server message as a toast after cancelling the activity's
 * current one. On success it stores the session and closes the sheet, and when MainActivity is the
 * host it restarts at SplashScreenActivity with the task cleared. Errors clear the flag and go to
 * onErrorResponse.
 */
package com.lanlalia.lanlalia.fragments.nav_bar_fragment

import android.content.Context
import android.content.Intent
import android.widget.Toast

import app.checkout.SignUpResponse
import app.observer.ResponseObserver
import app.utils.ToastUtils

import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity

internal class SignUpSubscriber(private val fragment: LoginBottomSheetFragment, private val mContext: Context) : ResponseObserver<SignUpResponse>(mContext, true) {

    override fun onNext(signUpResponseModel: SignUpResponse) {
        super.onNext(signUpResponseModel)
        fragment.mContentViewBinding.loading = false
        val context = fragment.requireContext()
        if (signUpResponseModel.message.isNotEmpty()) {
            // Assumes the sheet is hosted by a BaseActivity; another host fails this cast.
            val activity = context as BaseActivity
            activity.mToast?.cancel()
            ToastUtils.showToast(context, signUpResponseModel.message, Toast.LENGTH_LONG, activity)
        }
        if (signUpResponseModel.success) {
            fragment.updateSharedPref(signUpResponseModel)
            fragment.dismiss()
            if(fragment.requireActivity() is MainActivity) {
                val  intent =Intent(mContext,SplashScreenActivity::class.java)
                intent.flags =(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                mContext.startActivity(intent)
                (mContext as BaseActivity).finish()
            }

        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        fragment.mContentViewBinding.loading = false
        fragment.onErrorResponse(t)
    }
}
