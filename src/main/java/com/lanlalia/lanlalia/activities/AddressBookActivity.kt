/*
 * Loads and shows the customer's addresses. onCreate binds the layout and the navigator, then
 * loadAddresses asks the server for the address book using the stored store id and customer token.
 * The request runs on an IO thread and the answer arrives on the main thread. A successful answer
 * is set as the binding's item and fills the adapter of additional addresses. A failed answer or a
 * network error opens a dialog whose buttons are AddressBookDialogListener instances. The same
 * loading path runs again when the add/edit screen returns RESULT_OK.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AddressBookNavigator
import app.checkout.Address2
import app.checkout.CustomerAddresses
import app.databinding.AnimatedListBinding
import app.databinding.BannerImageBinding3
import app.dialog.click.ApiServiceFactory
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.AddressBookDialogListener
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Address book (account menu code 103). The binding holds the customer's addresses (item), the
 * navigator that edits and removes them (handler) and the loading flag (flag); the default billing
 * and shipping addresses are shown on top, the others in the list below.
 */
class AddressBookActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set in onCreate; every other member reads it, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContentViewBinding: AnimatedListBinding

    val binding: AnimatedListBinding
        get() = mContentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the handler is set and before loadAddresses, because both
        // write to it.
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_book)
        supportActionBar?.title = getString(R.string.address_book)
        // This navigator is also handed to every row in onBindViewHolder, so the top addresses and
        // the list rows share one handler.
        mContentViewBinding.setHandler(AddressBookNavigator(this))
        loadAddresses()
    }

    /** The addresses as last loaded. */
    fun viewModel(): CustomerAddresses? = mContentViewBinding.mItem

    /** Reloads the list (after an address was removed). */
    fun getAddressList() = loadAddresses()

    fun loadAddresses() {
        // The flag stays true until one of the two callbacks below clears it, whichever runs.
        mContentViewBinding.setFlag(true)
        // The store id falls back to "1" when none is stored. Observing on the main thread lets
        // the callbacks touch views, and subscribing on IO keeps the network call off the UI
        // thread.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getAddressBookData(
                getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!,
                getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("customerToken", "")!!)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<CustomerAddresses>(this, false) {
                override fun onNext(response: CustomerAddresses) {
                    // ResponseObserver's own handling runs first; the screen then reacts to the
                    // success flag.
                    super.onNext(response)
                    mContentViewBinding.setFlag(false)
                    if (response.success) showAddresses(response)
                    else showError(response.message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setFlag(false)
                    // ErrorMessages turns the throwable into the text for the same dialog a failed
                    // response uses.
                    showError(ErrorMessages.getErrorMessage(this@AddressBookActivity, e))
                }
            })
    }

    private fun showAddresses(addresses: CustomerAddresses) {
        mContentViewBinding.setItem(addresses)
        // Each load builds a new adapter over the latest additional addresses, replacing the old
        // one instead of updating it.
        mContentViewBinding.itemsRecycler.adapter = AdditionalAddressAdapter(addresses.additionalAddress)
        // Applies the new item to the views now rather than on the next frame, so the default
        // addresses and the list appear together.
        mContentViewBinding.executePendingBindings()
    }

    private fun showError(message: String?) {
        DialogHelper.builder.show(
            this, getString(R.string.error), message, false,
            getString(R.string.try_again), AddressBookDialogListener(this, 0),
            getString(R.string.dismiss), AddressBookDialogListener(this, 2)
        )
    }

    /** An address was added or edited (AddEditAddressActivity, 1008): the book is loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call keeps BaseActivity's handling of its search request codes; a cancelled or
        // other result leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1008 && resultCode == RESULT_OK) loadAddresses()
    }

    /** The addresses beyond the default ones, each with its edit and remove buttons. */
    inner class AdditionalAddressAdapter(private val addresses: List<Address2>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = addresses.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row: BannerImageBinding3 = DataBindingUtil.inflate(
                LayoutInflater.from(this@AddressBookActivity), R.layout.item_additional_address, parent, false)
            // An anonymous holder is enough, because onBindViewHolder recovers the row's binding
            // from itemView.
            return object : RecyclerView.ViewHolder(row.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Returns the binding attached when the row was inflated; the !! throws if the view
            // was not inflated through data binding.
            val row = DataBindingUtil.getBinding<BannerImageBinding3>(holder.itemView)!!
            row.setBannerItem(addresses[position])
            row.setBannerViewModel(mContentViewBinding.mHandler)
            row.executePendingBindings()
        }
    }
}
