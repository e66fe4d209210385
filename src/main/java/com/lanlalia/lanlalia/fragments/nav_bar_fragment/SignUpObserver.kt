/*
 * Handles the reply to the sign-up request sent by SignUpBottomSheetFragment.callSignUpApi. Any
 * non-empty message is shown as a long toast after the activity's current toast is cancelled. On
 * success it saves the customer in preferences and closes the sheet; errors go to the fragment's
 * onErrorResponse.
 */
package com.lanlalia.lanlalia.fragments.nav_bar_fragment

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.checkout.SignUpResponse
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import app.utils.ToastUtils

class SignUpObserver(
    val fragment: SignUpBottomSheetFragment,
    private val mContext: Context
) : ResponseObserver<SignUpResponse>(mContext, true) {
    override fun onNext(response: SignUpResponse) {
        super.onNext(response)
        fragment.mContentViewBinding.setAgreed(false)
        val context = fragment.requireContext()
        if (response.message.isNotEmpty()) {
            // The host must be a BaseActivity; cancelling its previous toast lets this message
            // show at once.
            if ((context as BaseActivity).mToast != null) {
                context.mToast!!.cancel()
            }
            ToastUtils.show(
                context,
                response.message,
                Toast.LENGTH_LONG,
                context
            )
        }
        if (response.success) {
            fragment.updateSharedPref(response)
            fragment.dismiss()
            // Only a MainActivity host restarts at SplashScreenActivity and finishes; other hosts
            // just see the sheet dismissed.
            if (fragment.requireActivity() is MainActivity) {
                val intent = Intent(mContext, SplashScreenActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                mContext.startActivity(intent)
                (mContext as BaseActivity).finish()
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.mContentViewBinding.setAgreed(false)
        fragment.onErrorResponse(e)
    }
}
