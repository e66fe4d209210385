/*
 * Loads the customer's address book into the dashboard section. onViewCreated and every return
 * under request code 1008 call loadAddresses. That method turns on the progress flag and calls
 * getAddressBookData with the stored store id and customer token. On success, it keeps the answer
 * in viewModel and binds it. A failed answer or an error shows a toast, and the last loaded
 * addresses stay in place.
 */
package app.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.checkout.CustomerAddresses
import app.databinding.ProfileBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.ErrorMessages
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tabs.AccountViewModel

/**
 * The addresses section of the account dashboard: the default billing and shipping addresses
 * (a tap edits one, AccountViewModel.openAddAddress) and the button to the address book. Both
 * screens are opened under request code 1008; when they close, the addresses are loaded again.
 */
class HostFragmentView : Fragment() {

    /** The section's state: the addresses as last loaded. */
    class AddressesViewModel {
        /**
         * Null until the first successful load; later failures keep the previous value.
         */
        @JvmField
        var customerAddresses: CustomerAddresses? = null
    }

    /**
     * Created with the fragment, so the addresses last only as long as this fragment instance.
     */
    val viewModel = AddressesViewModel()

    lateinit var mContentViewBinding: ProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_addresses, container, false)
        // AccountViewModel gets this fragment, through which it opens the edit and address-book
        // screens.
        mContentViewBinding.setPresenter(AccountViewModel(this))
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAddresses()
    }

    fun loadAddresses() {
        val context = requireContext()
        // setSelected(true) marks the load in progress; both callbacks clear it.
        mContentViewBinding.setSelected(true)
        // When the preferences lack them, the store id defaults to "1" and the customer token to
        // an empty string.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getAddressBookData(
                context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!,
                context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("customerToken", "")!!)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<CustomerAddresses>(requireActivity(), false) {
                override fun onNext(response: CustomerAddresses) {
                    super.onNext(response)
                    mContentViewBinding.setSelected(false)
                    if (response.success) {
                        viewModel.customerAddresses = response
                        mContentViewBinding.setItem(response)
                    } else (context as BaseActivity).showToast(response.message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setSelected(false)
                    (context as BaseActivity).showToast(ErrorMessages.getErrorMessage(context, e) ?: "")
                }
            })
    }

    /**
     * Any result code triggers the reload, so the addresses are fetched again even when the opened
     * screen was cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1008) loadAddresses()
    }
}
