/*
 * Runs the shipping step of checkout. On activity creation it loads the checkout address info and
 * selects an address: the first one, or a "new" address returned from another screen. Each
 * selection requests shipping methods, whose response fills the pickup-location spinner and a list
 * of shipping-method rows. Two nested ResponseObserver subclasses handle the responses and write
 * into the fragment's binding, so the binding's data must be set before any selection or shipping
 * request reads it. Pickup locations also start a current-location request, which asks for
 * permission when needed and is cancelled in onStop.
 */
package app.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.adapter.StoreSpinnerAdapter
import app.callbacks.AddressNavigator
import app.checkout.AddressData
import app.clicks.ClickDispatcher
import app.databinding.OptionBinding
import app.databinding.ProductFilterBinding
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.observer.ApiClient
import app.observer.ResponseObserver
import app.utils.ToastUtils
import cart2.CartData
import cart2.CheckoutAddressInfo
import cart2.OptionItem
import cart2.PickupLocation
import cart2.PriceOption
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implements OnItemSelectedListener so the pickup-location spinner reports into
 * selectedLocationId. All network work goes through loadAddressInfo and fetchShippingMethods,
 * whose subscribers call back into the public members here.
 */
class ShippingInfoFragment:ViewCacheFragment(), AdapterView.OnItemSelectedListener{
    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other request code are ignored there.
     */
    val PERMISSION_REQUEST_CODE = 110
    /**
     * Collects the root view of each shipping-method row as populateShippingMethods adds it to the
     * container.
     */
    var shippingViews: ArrayList<View> = ArrayList()
    /**
     * Assigned in onCreateView; being lateinit, any access before that throws. Its data holds the
     * CheckoutAddressInfo set by AddressInfoSubscriber, and its sortModel holds the CartData set
     * by ShippingMethodsSubscriber.
     */
    lateinit var mContentViewBinding: ProductFilterBinding
    val contentViewBinding: app.databinding.CheckoutAddressBinding get() = mContentViewBinding as app.databinding.CheckoutAddressBinding
    /**
     * Id of the pickup location last chosen in the spinner; stays empty until onItemSelected first
     * runs.
     */
    var selectedLocationId: String = ""
    /**
     * Lazy, so requireContext is called only at the first location request, when the fragment is
     * attached.
     */
    val fusedLocationClient: FusedLocationProviderClient by lazy {
        FusedLocationProviderClient(requireContext())
    }
    /**
     * Its token is handed to each getCurrentLocation call so that onStop can cancel the pending
     * request.
     */
    var cancellationTokenSource = CancellationTokenSource()
    /**
     * Replaced by each successful shipping-methods response, from the same list the spinner
     * adapter is built on, so spinner positions index straight into it.
     */
    var locations: List<PickupLocation> = emptyList()
    /**
     * One listener instance is shared by every row root and option button created in
     * populateShippingMethods.
     */
    var methodClickListener: View.OnClickListener = ClickDispatcher(this)

    override fun onCreateView (
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        this.mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_info, container, false)
        (requireActivity() as BaseActivity).logger.logEvent("Shipping Methods - Android")
        return mContentViewBinding.root
    }
 /**
  * Casts context to CheckoutActivity, so hosting this fragment in any other activity throws
  * ClassCastException here.
  */
 override fun onActivityCreated(savedInstanceState: Bundle?) {
     super.onActivityCreated(savedInstanceState)
     (context as CheckoutActivity).supportActionBar?.setTitle(getString(R.string.shipping))
     (context as CheckoutActivity).checkoutBinding.dividerView
         .setBackgroundColor(ContextCompat.getColor(context as CheckoutActivity, R.color.divider_color))
     // Starts the address request; the selection, the shipping-method fetch and the location
     // request all follow from its response.
     loadAddressInfo()
    }
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        // Uses position directly as an index into locations, which holds because the adapter was
        // built from the same list.
        selectedLocationId = locations[position].id
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // -1 is Activity.RESULT_OK; only request code 1008 with a non-null intent is handled, and
        // every other result only reaches super.
        if ((resultCode == -1) && (intent != null) && (requestCode == 1008)) {
            if (intent.hasExtra("addressData")) {
                // The !! throws if the extra is present but cannot be read as AddressData.
                mContentViewBinding.data?.newAddressData = intent.getParcelableExtra<AddressData>("addressData")!!
                if (mContentViewBinding.data?.newAddressData != null) {
                    // Keep the new address in the customer preferences
                    val context = requireContext()
                    val newAddressData = mContentViewBinding.data!!.newAddressData
                    // The address is stored as Gson JSON; apply writes the preference
                    // asynchronously without blocking the UI thread.
                    val editor = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                    editor.putString("customerCachedNewAddress", Gson().toJson(newAddressData)).apply()
                }
                // A trailing "new" entry is updated in place, otherwise one is appended
                if ((mContentViewBinding.data!!.addressData.isEmpty()) ||
                    (!(mContentViewBinding.data!!.addressData[
                        mContentViewBinding.data!!.addressData.size - 1
                        ]).id.equals("new"))) {
                    // An entry is appended only when the address has a formatted text. Example:
                    // list [a, b] becomes [a, b, new]; a second result overwrites the value of
                    // that trailing "new" entry, so the list keeps three items.
                    val str = mContentViewBinding.data?.newAddressData?.formattedAddress
                    if (str != null) {
                        val optionItem = OptionItem()
                        optionItem.id = "new"
                        optionItem.value = mContentViewBinding.data!!.newAddressData
                            .formattedAddress
                        mContentViewBinding.data!!.addressData.add(optionItem)
                        mContentViewBinding.data!!.hasNewAddress = true
                    }
                } else {
                    mContentViewBinding.data!!.addressData[
                        mContentViewBinding.data!!.addressData.size - 1
                    ].value = mContentViewBinding.data!!.newAddressData
                        .formattedAddress
                }
                // Selects the last entry, which is the new address, and so triggers a fresh
                // shipping-methods fetch for it.
                selectAddress(mContentViewBinding.data!!.addressData[
                    mContentViewBinding.data!!.addressData.size - 1])
            } else {
                // A successful result without addressData reloads the whole address info from the
                // server instead.
                loadAddressInfo()
            }
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked because requestLocation asks for a single
        // permission.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val context = requireContext()
                val activity = context as BaseActivity
                // Cancels any toast still showing before the new one appears.
                activity.mToast?.cancel()
                ToastUtils.showToast(context, "granted Successfully", Toast.LENGTH_LONG, activity)
                // Retries the location request now that the permission check in requestLocation
                // will pass.
                requestLocation()
            } else {
                val context = requireContext()
                val activity = context as BaseActivity
                activity.mToast?.cancel()
                ToastUtils.showToast(context, "Problem in granted Request", Toast.LENGTH_LONG, activity)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling the token stops a pending current-location request once the fragment is no
        // longer visible; a new source then takes its place for later requests.
        cancellationTokenSource.cancel()
        cancellationTokenSource = CancellationTokenSource()
    }

    /**
     * Handles the getCheckoutAddressInfo response and holds a reference to the fragment so it can
     * write into its binding.
     */
    class AddressInfoSubscriber(
        val shippingInfoFragment: ShippingInfoFragment,
        val context: Context?
    ) : ResponseObserver<CheckoutAddressInfo>(context as CheckoutActivity, true) {
        override fun onNext(checkoutAddressInfoResponseModel: CheckoutAddressInfo) {
                super.onNext(checkoutAddressInfoResponseModel)
                (this.context as CheckoutActivity).checkoutBinding.setEnabled(false)
                if (checkoutAddressInfoResponseModel.success) {
                    // Data is assigned first because every following line and selectAddress read
                    // it with !!.
                    shippingInfoFragment.mContentViewBinding.data = checkoutAddressInfoResponseModel
                    shippingInfoFragment.mContentViewBinding.setHandler(AddressNavigator(shippingInfoFragment))
                    shippingInfoFragment.mContentViewBinding.setLoading(false)
                    shippingInfoFragment.mContentViewBinding.setEmpty(false)
                    // The cached new address replaces the server's newAddressData, and both
                    // default flags are then forced to true.
                    shippingInfoFragment.mContentViewBinding.data!!.newAddressData =
                        CheckoutUtils.getCachedNewAddress(shippingInfoFragment.requireContext())
                    shippingInfoFragment.mContentViewBinding.data!!.newAddressData.defaultBilling = true
                    shippingInfoFragment.mContentViewBinding.data!!.newAddressData.defaultShipping = true
                    // A non-blank first name marks a usable cached address, which is appended as a
                    // "new" entry after the server's addresses.
                    if (!shippingInfoFragment.mContentViewBinding
                            .data!!.newAddressData.firstname.isBlank()) {
                        shippingInfoFragment.mContentViewBinding.data!!.hasNewAddress = true
                        val optionItem = OptionItem()
                        optionItem.id = "new"
                        optionItem.value = shippingInfoFragment.mContentViewBinding.data!!
                            .newAddressData.formattedAddress
                        shippingInfoFragment.mContentViewBinding.data!!.addressData.add(optionItem)
                    }
                    // Selects the first entry. With no server addresses but a cached one, that
                    // entry is the "new" item; with an empty list, no shipping methods are
                    // fetched.
                    if (!shippingInfoFragment.mContentViewBinding
                            .data!!.addressData.isEmpty()) {
                        shippingInfoFragment.selectAddress(shippingInfoFragment.mContentViewBinding
                            .data!!.addressData[0])
                    }
                    shippingInfoFragment.mContentViewBinding.scrollView
                        .setOnScrollChangeListener(CheckoutScrollListener(shippingInfoFragment))
                    // Returning here skips the error dialog below, which is shown only when
                    // success is false.
                    return
                }
                // Shows the server's message with a try-again and a dismiss button, each with its
                // own listener.
                DialogHelper.showDialog(shippingInfoFragment.context as CheckoutActivity,
                    shippingInfoFragment.getString(R.string.error),
                    checkoutAddressInfoResponseModel.message, false,
                    shippingInfoFragment.getString(R.string.try_again),
                    DialogClickListener(checkoutAddressInfoResponseModel, shippingInfoFragment),
                    shippingInfoFragment.getString(R.string.dismiss),
                    DialogClickListener2(shippingInfoFragment, 0)
                )
            }
        override fun onError(e: Throwable) {
                super.onError(e)
                (this.context as CheckoutActivity).checkoutBinding.setEnabled(false)
                // Network or parsing failures are turned into a readable message by ErrorMessages
                // before the dialog is shown.
                DialogHelper.showDialog(
                    this.shippingInfoFragment.context as CheckoutActivity,
                    this.shippingInfoFragment.getString(R.string.error),
                    ErrorMessages.getErrorMessage(this.shippingInfoFragment.context as CheckoutActivity,
                        e),
                    false,
                    this.shippingInfoFragment.getString(R.string.try_again),
                    DialogClickListener2(this.shippingInfoFragment, 3),
                    this.shippingInfoFragment.getString(R.string.dismiss),
                    DialogClickListener2(this.shippingInfoFragment, 4)
                )
            }
    }

    /**
     * Handles the getShippingMethods response: it stores the locations, builds the spinner and the
     * method rows, or shows an error dialog.
     */
    class ShippingMethodsSubscriber(
        val shippingInfoFragment: ShippingInfoFragment,
        val context: Context?
    ) : ResponseObserver<CartData>(context as CheckoutActivity, true) {
        override fun onNext(shippingMethodsModel: CartData) {
                super.onNext(shippingMethodsModel)
                (this.context as CheckoutActivity).checkoutBinding.setEnabled(false)
                if (shippingMethodsModel.success) {
                    // Stored before the adapter is built, so onItemSelected indexes the same list
                    // that the spinner shows.
                    shippingInfoFragment.locations = shippingMethodsModel.locations
                    if (!shippingInfoFragment.locations.isEmpty()) {
                        // The current location is requested only when the response has pickup
                        // locations.
                        shippingInfoFragment.requestLocation()
                    }
                    // Must be set before populateShippingMethods, which reads sortModel with !!.
                    shippingInfoFragment.mContentViewBinding.setSortModel(shippingMethodsModel)
                    shippingInfoFragment.mContentViewBinding.locationsSpinner
                        .setAdapter(
                            StoreSpinnerAdapter(shippingInfoFragment.requireContext(),
                                shippingMethodsModel.locations)
                        )
                    shippingInfoFragment.populateShippingMethods()
                    // The listener is attached after the adapter is set, so selections index the
                    // new locations list.
                    shippingInfoFragment.mContentViewBinding.locationsSpinner.setOnItemSelectedListener(shippingInfoFragment)
                    return
                }
                DialogHelper.showDialog(shippingInfoFragment.context as CheckoutActivity,
                    shippingInfoFragment.getString(R.string.error),
                    shippingMethodsModel.message, false,
                    shippingInfoFragment.getString(R.string.try_again),
                    DialogClickListener2(this.shippingInfoFragment, 1),
                    shippingInfoFragment.getString(R.string.dismiss),
                    DialogClickListener2(this.shippingInfoFragment, 2)
                )
            }
        override fun onError(e: Throwable) {
                super.onError(e)
                (this.context as CheckoutActivity).checkoutBinding.setEnabled(false)
                DialogHelper.showDialog(this.shippingInfoFragment.context as CheckoutActivity,
                    this.shippingInfoFragment.getString(R.string.error),
                    ErrorMessages.getErrorMessage(this.shippingInfoFragment.context as CheckoutActivity, e),
                    false,
                    this.shippingInfoFragment.getString(R.string.try_again),
                    DialogClickListener2(this.shippingInfoFragment, 5),
                    this.shippingInfoFragment.getString(R.string.dismiss),
                    DialogClickListener2(this.shippingInfoFragment, 6)
                )
            }
    }

    /**
     * Reads binding data with !!, so it may run only after AddressInfoSubscriber has set it. It
     * sends the new-address JSON and "customer" or "guest" depending on login state.
     */
    fun fetchShippingMethods() {
        (context as CheckoutActivity).checkoutBinding.setEnabled(true)
        val activity = context as CheckoutActivity
        val shippingData = mContentViewBinding.data!!.getNewAddressJson()
        // The !! throws if mainRetrofit has not been initialised.
        val apiDetails = ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java)
        apiDetails.getShippingMethods(
            CheckoutUtils.getAuthToken(activity),
            CheckoutUtils.getStoreId(activity),
            CheckoutUtils.getQuoteId(activity),
            CheckoutUtils.getCurrencyCode(activity),
            if (CheckoutUtils.isLoggedIn(activity))
                "customer"
            else
                "guest",
            shippingData,
            1
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ShippingMethodsSubscriber(this, context))
    }

    /**
     * Disables via checkoutBinding while loading; AddressInfoSubscriber reverses this on success
     * or error.
     */
    fun loadAddressInfo() {
        (context as CheckoutActivity).checkoutBinding.setEnabled(true)
        val activity = context as CheckoutActivity
        ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java).getCheckoutAddressInfo(
            CheckoutUtils.getAuthToken(activity),
            CheckoutUtils.getStoreId(activity),
            CheckoutUtils.getQuoteId(activity)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(AddressInfoSubscriber(this, context))
    }

    fun requestLocation() {
        // With the permission granted, asks for one high-accuracy fix tied to the current
        // cancellation token. Otherwise it requests the permission, and onRequestPermissionsResult
        // calls back here if it is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            ).addOnCompleteListener(CheckoutScrollListener(this))
            return
        }
        requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"),
            this.PERMISSION_REQUEST_CODE)
    }

    /**
     * Rebuilds the method list from sortModel. Example: groups holding 2 and 1 methods give 3
     * rows, plus one red error line under each method whose error is non-empty.
     */
    fun populateShippingMethods() {
        mContentViewBinding.animationView.playAnimation()
        // Clears the selection because methods from an earlier response may no longer be present.
        mContentViewBinding.data!!.selectedShippingMethod = ""
        mContentViewBinding.shippingMethodsContainer.removeAllViews()
        val cartData: CartData = mContentViewBinding.sortModel!!
        for (shippingMethod in cartData.shippingMethods) {
            val size: Int = shippingMethod.method.size
            for (i in 0 until size) {
                val binding: OptionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_checkout_shipping_method,
                    mContentViewBinding.shippingMethodsContainer,
                    false)

                // Each method entry is cast to PriceOption, and any other element type throws
                // ClassCastException.
                val code: String = (shippingMethod.method[i] as PriceOption).code
                binding.setViewModel(shippingMethod.method[i] as PriceOption)
                // The code is set as the tag on both the row and its button, so a click on either
                // view carries the method code.
                binding.root.setTag((shippingMethod.method[i] as PriceOption).code)
                binding.optionButton.setTag(code)
                // The best-way table rate names the shipping section
                if (code == "tablerate_bestway") {
                    // The section title changes only when this code appears; otherwise it keeps
                    // its earlier text.
                    mContentViewBinding.shippingMethodTitle.setText(shippingMethod.title)
                }
                binding.root.setOnClickListener(this.methodClickListener)
                binding.optionButton.setOnClickListener(this.methodClickListener)
                this.shippingViews.add(binding.root)
                // The row is added before its error text, so the error appears directly below the
                // method it belongs to.
                mContentViewBinding.shippingMethodsContainer.addView(binding.root)
                // Methods that report an error are disabled and the error is shown below them
                if ((shippingMethod.method[i] as PriceOption).error.isNotEmpty()) {
                    binding.optionTitle.setEnabled(false)
                    binding.optionButton.setEnabled(false)
                    val textView: TextView = TextView(context)
                    textView.setText((shippingMethod.method[i] as PriceOption).error)
                    textView.setTextSize(12.0f)
                    textView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_light))
                    mContentViewBinding.shippingMethodsContainer.addView(textView)
                }
            }
        }
    }

    /** The address picked in the checkout's address list (AddressListFragment). */
    fun setBillingShippingAddress(optionItem: OptionItem) = selectAddress(optionItem)

    /**
     * Stores the chosen address, then reassigns data to itself so the generated binding setter
     * rebinds the views. It then fetches the shipping methods for the new selection.
     */
    fun selectAddress(optionItem: OptionItem) {
        mContentViewBinding.data!!.selectedAddressData = optionItem
        mContentViewBinding.data = mContentViewBinding.data!!
        fetchShippingMethods()
    }

}
