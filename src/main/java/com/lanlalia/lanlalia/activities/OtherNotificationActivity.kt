/*
 * Fetches one notification's title and content from the server and binds them to the layout, or
 * shows an error dialog. onCreate sets the layout and the action bar title, then calls
 * loadNotifications. The request runs on the io scheduler and its result comes back on the main
 * thread, where the binding is touched. A successful response is bound. An unsuccessful one shows
 * its message with a single OK button. A transport error offers try again and dismiss. Every
 * button goes to OtherNotificationDialogListener with a different flag.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.OtherNotificationDialogListener
import app.observer.ResponseObserver
import app.storelocator.NoticeBlock
import app.dialog.click.ApiServiceFactory
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R

/**
 * A notification that is neither a product, a category nor a collection (extra notificationId):
 * its title and content, fetched from the server, shown by WebContentBinding.
 */
class OtherNotificationActivity : BaseActivity() {

    lateinit var mContentViewBinding: WebViewBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_other_notification)
        supportActionBar?.title = getString(R.string.notification)
        loadNotifications()
    }

    fun loadNotifications() {
        // Drops any previously bound response before the new request starts, so a retry never
        // keeps the old item bound.
        mContentViewBinding.setItem(null)
        // A missing notificationId extra is sent as an empty string instead of failing here.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getOtherNotificationData(CheckoutUtils.getStoreId(this), intent.getStringExtra("notificationId") ?: "")
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : ResponseObserver<NoticeBlock>(this, false) {
                override fun onNext(response: NoticeBlock) {
                    super.onNext(response)
                    if (response.success) {
                        mContentViewBinding.setItem(response)
                    } else {
                        // A server-side failure gets one button, handled by
                        // OtherNotificationDialogListener with flag 1.
                        DialogHelper.showDialog(this@OtherNotificationActivity, getString(R.string.error), response.message,
                            false, getString(R.string.ok), OtherNotificationDialogListener(this@OtherNotificationActivity, 1), "", null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Unlike the failure dialog above, a transport error gets two buttons: try
                    // again uses DEFAULT_FLAG (0) and dismiss uses 1.
                    DialogHelper.showDialog(this@OtherNotificationActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@OtherNotificationActivity, e), false,
                        getString(R.string.try_again), OtherNotificationDialogListener(this@OtherNotificationActivity, DEFAULT_FLAG),
                        getString(R.string.dismiss), OtherNotificationDialogListener(this@OtherNotificationActivity, 1))
                }
            })
    }
}
