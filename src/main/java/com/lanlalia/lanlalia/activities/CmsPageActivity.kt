/*
 * Fetches a CMS page's content for the store and the page id from the intent, and sets it as the
 * binding's view model. retry runs this load; onCreate calls it, and so does the error dialog's
 * try-again through CmsPageClickListener.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding4
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.CmsPageClickListener
import app.observer.ResponseObserver
import app.storelocator.PromoBlock
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R

/**
 * A CMS page (extras cmsPageId, cmsPageTitle): its content, fetched from the server in the store's
 * language, shown in the web view by ActivityCmsPageBinding.
 */
class CmsPageActivity : BaseActivity() {

    lateinit var mContentViewBinding: WebViewBinding4

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_cms_page)
        // The title is null when the extra is missing.
        title = intent.getStringExtra("cmsPageTitle")
        retry()
    }

    fun retry() {
        // A null view model clears the previous page while the new request runs.
        mContentViewBinding.setViewModel(null)
        ApiServiceFactory.create(ApiDetails::class.java)
            .getCmsPageData(CheckoutUtils.getStoreId(this), intent.getStringExtra("cmsPageId") ?: "")
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : ResponseObserver<PromoBlock>(this, false) {
                override fun onNext(response: PromoBlock) {
                    super.onNext(response)
                    if (response.success) {
                        mContentViewBinding.setViewModel(response)
                    } else {
                        // A failed response offers only OK, with no second button (empty text,
                        // null listener). A network error offers try-again as well.
                        DialogHelper.showDialog(this@CmsPageActivity, getString(R.string.error), response.message, false,
                            getString(R.string.ok), CmsPageClickListener(this@CmsPageActivity, 1), "", null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    DialogHelper.showDialog(this@CmsPageActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@CmsPageActivity, e), false,
                        getString(R.string.try_again), CmsPageClickListener(this@CmsPageActivity, DEFAULT_VALUE),
                        getString(R.string.dismiss), CmsPageClickListener(this@CmsPageActivity, 1))
                }
            })
    }
}
