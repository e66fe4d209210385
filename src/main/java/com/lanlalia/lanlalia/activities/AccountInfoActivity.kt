/*
 * Loads the customer's account information and shows it in a form. onCreate sets the layout, binds
 * an AccountInfoSubmitter and calls retry. retry raises the progress flag and requests
 * getAccountInfo. A successful answer goes to setUpForm; a failed answer or a network error opens
 * a dialog whose try-again and dismiss buttons are AccountInfoClickListener codes 0 and 1. Both
 * callbacks lower the progress flag before anything else.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.callbacks.AccountInfoSubmitter
import app.checkout.AccountInfoResponseModel
import app.databinding.AddressFormBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.AccountInfoClickListener
import app.listeners2.AccountInfoPrefixListener
import app.listeners2.AccountInfoSuffixListener
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Account information form. Its submitter (cityItem) sends the changes; isSubmitting shows the
 * progress while a request runs. The form is filled from the shop's account information.
 */
class AccountInfoActivity : BaseActivity() {

    lateinit var mContentViewBinding: AddressFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_info)
        mContentViewBinding.setCityItem(AccountInfoSubmitter(this))
        supportActionBar?.title = getString(R.string.account_information)
        retry()
    }

    /** Loads the account information; the error dialog's try-again button calls it again. */
    fun retry() {
        // Raised before the request so the form shows progress; each retry from the dialog starts
        // a new request.
        mContentViewBinding.setIsSubmitting(true)
        ApiServiceFactory.create(ApiDetails::class.java)
            .getAccountInfo(CheckoutUtils.getStoreId(this), CheckoutUtils.getCustomerToken(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<AccountInfoResponseModel>(this, true) {
                override fun onNext(t: AccountInfoResponseModel) {
                    super.onNext(t)
                    mContentViewBinding.setIsSubmitting(false)
                    // The flag is cleared first, so neither the form nor the error dialog appears
                    // with the progress still up.
                    if (t.success) setUpForm(t) else showError(t.message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setIsSubmitting(false)
                    // A null error message is shown as an empty one.
                    showError(ErrorMessages.getErrorMessage(this@AccountInfoActivity, e) ?: "")
                }
            })
    }

    private fun showError(message: String) {
        DialogHelper.show(this, getString(R.string.error), message, false, getString(R.string.try_again),
            AccountInfoClickListener(this, 0), getString(R.string.dismiss), AccountInfoClickListener(this, 1))
    }

    /** Binds the form; the gender, prefix and suffix pickers list their options. */
    private fun setUpForm(accountInfo: AccountInfoResponseModel) {
        // countrySpinner here lists the gender choices: an empty entry at position 0, male at 1
        // and female at 2.
        mContentViewBinding.countrySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            listOf("", getString(R.string.male), getString(R.string.female)))
        // Without prefix options the prefix spinner gets no adapter and no listener; the same
        // holds for the suffix spinner below.
        if (accountInfo.prefixHasOptions) {
            mContentViewBinding.stateSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, accountInfo.prefixOptions)
            mContentViewBinding.stateSpinner.onItemSelectedListener = AccountInfoPrefixListener(this)
        }
        if (accountInfo.suffixHasOptions) {
            mContentViewBinding.citySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, accountInfo.suffixOptions)
            mContentViewBinding.citySpinner.onItemSelectedListener = AccountInfoSuffixListener(this)
        }
        // The account model is bound last, after all spinner adapters are in place.
        mContentViewBinding.setAddressItem(accountInfo)
    }

    companion object {
        /** Read by the dialog listeners (AccountInfoClickListener) before they act. */
        const val DEFAULT_VALUE = 0
    }
}
