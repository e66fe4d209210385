/*
 * Loads one category's page when the screen is created, using the catalogTitle and catalogId
 * extras, and fills the layout once the answer arrives. The request carries the store, quote,
 * token, currency and screen size, runs on the io scheduler and is handled on the main thread. On
 * success showSubCategories binds the model and installs four adapters; a failed response or an
 * error opens an alert dialog wired to SubCategoryDialogListener. The tab flag stays raised for
 * the length of the request and is lowered on both outcomes.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.adapter.ProductHorizontalAdapter
import app.adapter.SubSubCategoriesAdapter
import app.callbacks.CartIdAllocator
import app.dialog.click.ApiServiceFactory
import app.form.CategoryModel
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.listeners2.SubCategoryDialogListener
import app.observer.ResponseObserver
import app.databinding.TabsPagerBinding
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A category with children: its banner, its sub-categories (each opens its own page or the catalog),
 * its hot sellers and its first products, with "view all" opening the whole category in the catalog.
 */
class SubCategoryActivity : BaseActivity() {

    lateinit var mContentViewBinding: TabsPagerBinding
    /**
     * Both come from the intent in onCreate and fall back to an empty string when the extra is
     * missing. catalogId is then sent as the categoryId of every load.
     */
    var catalogTitle = ""
    var catalogId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_category)
        catalogTitle = intent.getStringExtra("catalogTitle") ?: ""
        catalogId = intent.getStringExtra("catalogId") ?: ""
        title = catalogTitle
        mContentViewBinding.setTabItem(CartIdAllocator(this))
        loadSubCategories()
    }

    /**
     * Can be run again after a failure. Since showSubCategories installs new adapters each time, a
     * repeated load replaces the lists instead of adding to them.
     */
    fun loadSubCategories() {
        mContentViewBinding.setShowTabs(true)
        ApiServiceFactory.create(ApiDetails::class.java)
            .getSubCategoryData(CheckoutUtils.getStoreId(this), catalogId, CheckoutUtils.getQuoteId(this),
                CheckoutUtils.getCustomerToken(this), CheckoutUtils.getCurrencyCode(this), UiUtils.screenWidth, UiUtils.screenDensity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<CategoryModel>(this, false) {
                override fun onNext(response: CategoryModel) {
                    super.onNext(response)
                    mContentViewBinding.setShowTabs(false)
                    if (response.success) {
                        showSubCategories(response)
                    } else {
                        DialogHelper.showAlertDialog(this@SubCategoryActivity, getString(R.string.error), response.message, false,
                            getString(R.string.try_again), SubCategoryDialogListener(this@SubCategoryActivity, 0),
                            getString(R.string.dismiss), SubCategoryDialogListener(this@SubCategoryActivity, 1))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setShowTabs(false)
                    DialogHelper.showAlertDialog(this@SubCategoryActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@SubCategoryActivity, e), false,
                        getString(R.string.try_again), SubCategoryDialogListener(this@SubCategoryActivity, 2),
                        getString(R.string.dismiss), SubCategoryDialogListener(this@SubCategoryActivity, 1))
                }
            })
    }

    /**
     * Binds the page item first, then gives each list its own adapter: thirdList the
     * sub-categories, firstList the hot sellers, secondList the products, and the pager the banner
     * images.
     */
    fun showSubCategories(category: CategoryModel) {
        mContentViewBinding.setPageItem(category)
        mContentViewBinding.thirdList.adapter = SubSubCategoriesAdapter(this, category.subCategoriesList)
        mContentViewBinding.firstList.adapter = ProductHorizontalAdapter(this, category.hotSeller)
        mContentViewBinding.viewPager.adapter = app.adapter.CategoryBannerAdapter(this, category.bannerImage)
        mContentViewBinding.secondList.adapter = ProductHorizontalAdapter(this, category.productList)
        // Applies the pending binding changes now instead of on the next frame, so the bound views
        // update in the same pass in which the adapters are set.
        mContentViewBinding.executePendingBindings()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
