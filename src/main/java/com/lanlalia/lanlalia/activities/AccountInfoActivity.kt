package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.callbacks.AccountInfoSubmitter
import app.databinding.AddressFormBinding
import com.twobegypt.android.R

/**
 * Account information form. Its submitter (cityItem) sends the changes; isSubmitting shows the
 * progress while a request runs.
 */
class AccountInfoActivity : BaseActivity() {

    lateinit var mContentViewBinding: AddressFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_info)
        mContentViewBinding.setCityItem(AccountInfoSubmitter(this))
    }
}
