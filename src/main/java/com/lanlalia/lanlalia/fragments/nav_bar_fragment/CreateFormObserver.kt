/*
 * Receives the sign-up form definition requested by SignUpBottomSheetFragment.callCreateFormApi
 * and hands it back to that fragment. Both paths first reset the binding's agreed flag. A reply
 * whose success is false is otherwise ignored, and errors go to the fragment's onErrorResponse.
 */
package com.lanlalia.lanlalia.fragments.nav_bar_fragment

import android.content.Context
import app.checkout.SignUpFormModel
import app.observer.ResponseObserver

class CreateFormObserver : ResponseObserver<SignUpFormModel> {
    val fragment: SignUpBottomSheetFragment

    constructor(fragment: SignUpBottomSheetFragment, mContext: Context) : super(mContext, false) {
        this.fragment = fragment
    }

    override fun onNext(t: SignUpFormModel) {
        super.onNext(t)
        fragment.mContentViewBinding.setAgreed(false)
        if (t.success) {
            fragment.onSuccessfulResponse(t)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.mContentViewBinding.setAgreed(false)
        fragment.onErrorResponse(e)
    }
}
