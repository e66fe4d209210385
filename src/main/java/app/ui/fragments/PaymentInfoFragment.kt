/*
 * Runs the review-and-payment step of checkout inside CheckoutActivity. When the activity is
 * created it requests the reviews-and-payments data, and its subscriber stores the response in the
 * binding's filterState and fills the payment, product and price lists. It then binds the checkout
 * address, taken from the fragment arguments or fetched with a second request, into summaryState,
 * and puts a CheckoutController built around this fragment into sortState. Token results and
 * activity results later send control back through that controller to place or finish the order.
 * The code casts its context to CheckoutActivity throughout, and the binding must exist before any
 * response arrives.
 */
package app.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OrderProductReviewAdapter
import app.adapter.PaymentMethodAdapter
import app.adapter.PriceDetailsAdapter
import app.callbacks.CheckoutController
import app.checkout.AddressData
import app.databinding.FilterSortBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.DeviceUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.observer.ApiClient
import app.observer.ResponseObserver
import app.utils.ToastUtils
import callback.TokenCallback
import cart2.CheckoutAddressInfo
import cart2.OptionItem
import cart2.PaymentMethod
import cart2.ReviewsAndPaymentsResponse
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity
import com.twobegypt.android.R

/**
 * State is shared through the binding variables: filterState holds the payment response,
 * summaryState the address info and sortState the controller. Many accessors below use !!, so each
 * variable must be set before the code that reads it runs.
 */
class PaymentInfoFragment : ViewCacheFragment(), TokenCallback {
    /**
     * When true, onDetach notifies listener and the reviews response handler skips building the
     * payment-method list.
     */
    var listenerEnabled = false
    var listener: OnDetachListener? = null
    lateinit var mContentViewBinding: FilterSortBinding
    val binding: app.databinding.CheckoutBinding get() = mContentViewBinding as app.databinding.CheckoutBinding
    /**
     * Empty until a method is tapped. It is copied into a refreshed response only when an earlier
     * response is already bound in filterState.
     */
    var selectedPaymentMethod = ""
    var mobile: String? = null
    /**
     * Read from the arguments in onActivityCreated and passed to placeOrder2 each time the order
     * is placed again.
     */
    var locationId: String? = null

    interface OnDetachListener {
        fun onDetached()
    }

    /**
     * Receives the mobile number from the token flow and places the order again, but only if a
     * controller already exists in sortState.
     */
    override fun onResult(_mobile: String) {
        this.mobile = _mobile
        mContentViewBinding.sortState?.placeOrder2(locationId)
    }


    /**
     * Enables the activity's checkout binding, which either subscriber callback disables again. It
     * then requests data using the customer token, quote, store, language, screen width, a
     * customer or guest flag from the login state, and the shipping method from the arguments. The
     * request runs on the IO scheduler and results are delivered on the main thread.
     */
    fun fetchReviewsAndPayments(paymentCode: String) {
        (context as CheckoutActivity).checkoutBinding.setEnabled(true)
        val activity = context as CheckoutActivity
        val shippingMethodCode = requireArguments().getString("shippingMethod")
        val registerService = ApiServiceFactory.create(ApiDetails::class.java)
        val observable =
            registerService.getReviewsAndPaymentsData(DeviceUtils.CheckoutUtils.getCustomerToken(activity),
            DeviceUtils.CheckoutUtils.getQuoteId(activity),
            DeviceUtils.CheckoutUtils.getStoreId(activity),
            DeviceUtils.CheckoutUtils.getLanguage(activity),
            UiUtils.screenWidth,
            if (DeviceUtils.CheckoutUtils.isLoggedIn(activity)) "customer" else "guest",

            shippingMethodCode).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        observable.subscribe(ReviewsAndPaymentsSubscriber(this, context))
    }

    /**
     * Uses the same enable-then-request pattern as fetchReviewsAndPayments, but through the shared
     * main Retrofit instance. That instance must already be built because of the !! assertion, and
     * results go to CheckoutAddressSubscriber.
     */
    fun fetchCheckoutAddress() {
        (context as CheckoutActivity).checkoutBinding.setEnabled(true)
        val activity = context as CheckoutActivity
        @SuppressLint("CheckResult") val checkoutAddressInfoObservable =
            ApiClient.RetrofitProvider.mainRetrofit!!.create(
            ApiDetails::class.java).getCheckoutAddressInfo(
            DeviceUtils.CheckoutUtils.getCustomerToken(activity),
            DeviceUtils.CheckoutUtils.getStoreId(activity),
            DeviceUtils.CheckoutUtils.getQuoteId(activity)).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        checkoutAddressInfoObservable.subscribe(CheckoutAddressSubscriber(this, context))
    }

    /**
     * Stores the address info and marks its new-address draft as default billing and shipping. A
     * null model throws on the next line. For a guest, while the fragment is added and visible in
     * a CheckoutActivity, the draft is replaced by the cached address and billing is split from
     * shipping.
     */
    fun bindCheckoutAddress(model: CheckoutAddressInfo?) {
        mContentViewBinding.summaryState = model
        mContentViewBinding.summaryState!!.newAddressData.defaultBilling = true
        mContentViewBinding.summaryState!!.newAddressData.defaultShipping = true
        if (isAdded && isVisible && activity is CheckoutActivity) {
            if (!DeviceUtils.CheckoutUtils.isLoggedIn(activity!!)) {
                mContentViewBinding.summaryState!!.sameAsShipping = false
                mContentViewBinding.summaryState!!.newAddressData =
                    DeviceUtils.CheckoutUtils.getCachedNewAddress(
                        requireContext())
                // A previously saved guest address is offered as an extra "new" option
                if (!mContentViewBinding.summaryState!!.newAddressData.firstname.isBlank()) {
                    mContentViewBinding.summaryState!!.hasNewAddress = true
                    val addressOption = OptionItem()
                    addressOption.id = "new"
                    addressOption.value = mContentViewBinding.summaryState!!.newAddressData.formattedAddress
                    mContentViewBinding.summaryState!!.addressData.add(addressOption)
                }
                // The first list entry is selected. If the server returned addresses [a, b] and a
                // "new" one was appended, giving [a, b, new], then a is selected, and "new" wins
                // only when the list was empty before.
                if (!mContentViewBinding.summaryState!!.addressData
                        .isEmpty()) selectAddress(mContentViewBinding.summaryState!!.addressData[0])
            }
        }
        // The controller is created after the address state is in place, and each bind replaces it
        // with a fresh instance.
        mContentViewBinding.sortState = CheckoutController(this)
    }

    /**
     * Keeps the method tapped in the payment list (PaymentMethodAdapter): the controller reads it
     * when the order is placed, and a refresh keeps it as the user's choice.
     */
    fun getPaymentMethod(paymentMethod: PaymentMethod) {
        selectedPaymentMethod = paymentMethod.code
        mContentViewBinding.filterState?.selectedPaymentMethod = paymentMethod.code
        mContentViewBinding.sortState?.paymentType = paymentMethod.code
    }

    /** The billing address picked in the checkout's address list (AddressListFragment). */
    fun setBillingShippingAddress(optionItem: OptionItem?) = selectAddress(optionItem)

    /**
     * summaryState is reassigned to itself after the mutation so the binding's setter runs again
     * and layout expressions that use it are re-evaluated.
     */
    fun selectAddress(selectedAddressData: OptionItem?) {
        mContentViewBinding.summaryState!!.selectedAddressData = selectedAddressData
        mContentViewBinding.summaryState = mContentViewBinding.summaryState!!
    }

    /**
     * Sets the title and accent divider, which onDestroy reverts, then starts the reviews request
     * that fills the rest of the screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (context as CheckoutActivity).supportActionBar?.setTitle(
            getString(R.string.review_payment))
        (context as CheckoutActivity).checkoutBinding.dividerView.setBackgroundColor(
            ContextCompat.getColor(context as CheckoutActivity, R.color.colorAccent))
        fetchReviewsAndPayments(selectedPaymentMethod)
        locationId = requireArguments().getString("locationId")


    }


    /**
     * Dispatches on the result code first and the request code second. With RESULT_OK, 1008 brings
     * a new address, 1009 and 1012 finish through onOrderPlaced, and the card-info request fills
     * card fields and places the order again. Otherwise, 1012 shows a payment message and resets
     * the controller, and 1009 shows a dialog when a status is returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1008) {
                // Requires an AddressData extra under "addressData", and a missing extra throws.
                // The address is also saved so that bindCheckoutAddress offers it again as the
                // cached guest address.
                mContentViewBinding.summaryState!!.newAddressData =
                    data?.getParcelableExtra<AddressData>("addressData")!!
                DeviceUtils.CheckoutUtils.saveNewAddress(requireContext(),
                    mContentViewBinding.summaryState!!.newAddressData)
                // At most one "new" entry is kept at the end of the list. If the last item already
                // has id "new", only its text changes, so [a, b, new] becomes [a, b, new'] rather
                // than gaining a fourth item. Otherwise an entry is appended.
                if (!mContentViewBinding.summaryState!!.addressData.isEmpty() && mContentViewBinding.summaryState!!.addressData[mContentViewBinding.summaryState!!.addressData.size - 1].id == "new") {
                    mContentViewBinding.summaryState!!.addressData[mContentViewBinding.summaryState!!.addressData.size - 1].value = mContentViewBinding.summaryState!!.newAddressData.formattedAddress
                } else {
                    val addressOption = OptionItem()
                    addressOption.id = "new"
                    addressOption.value = mContentViewBinding.summaryState!!.newAddressData.formattedAddress
                    mContentViewBinding.summaryState!!.addressData.add(addressOption)
                    mContentViewBinding.summaryState!!.hasNewAddress = true
                }
                // After the step above the last item is always the "new" entry, so the freshly
                // entered address becomes the selection.
                selectAddress(mContentViewBinding.summaryState!!
                    .addressData[mContentViewBinding.summaryState!!.addressData.size - 1])
            } else if (requestCode == 1009) {
                if (data != null) {
                    // A returned payment status is written into the controller's
                    // saveOrderResponse, when both exist, before onOrderPlaced runs.
                    val cancelledString = data.getStringExtra("paymentStatus")
                    if (cancelledString != null) if (mContentViewBinding.sortState != null && mContentViewBinding.sortState!!.saveOrderResponse != null) mContentViewBinding.sortState!!.saveOrderResponse!!.statusMessage =
                        cancelledString
                }
                if (mContentViewBinding.sortState != null) mContentViewBinding.sortState!!.onOrderPlaced()
            }else if (requestCode == 1012) {
                if (mContentViewBinding.sortState != null) mContentViewBinding.sortState!!.onOrderPlaced()
            }
            // Card details entered on the card screen, then the order is placed again
            else if (requestCode == CollectCardInfoActivity.Companion.requestCode){
                data?.let {
                    // The card details go into the configData of the bound payment response, and
                    // placeOrder2 then runs with the stored locationId.
                    mContentViewBinding.filterState?.configData?.cardName=it.getStringExtra(CollectCardInfoActivity.cardNameExtra)!!
                    mContentViewBinding.filterState?.configData?.cardNumber=it.getStringExtra(CollectCardInfoActivity.cardNumberExtra)!!
                    mContentViewBinding.filterState?.configData?.expMonth=it.getStringExtra(CollectCardInfoActivity.cardExpiryMonthExtra)!!
                    mContentViewBinding.filterState?.configData?.expYear=it.getStringExtra(CollectCardInfoActivity.cardExpiryYearExtra)!!
                    mContentViewBinding.filterState?.configData?.cvv=it.getStringExtra(CollectCardInfoActivity.cardCvcExtra)!!
                    mContentViewBinding.sortState?.placeOrder2(locationId)
                }
            }
        } else if (requestCode == 1012) {
            // Shows the returned payment status, or the default cancellation text when none comes
            // back. An empty status shows nothing, and the previous toast is cancelled first so
            // messages don't stack.
            val context = requireContext()
            val message = data?.getStringExtra("paymentStatus") ?: getString(
                R.string.payment_cancelled)
            if (message.isNotEmpty()) {
                val activity = context as BaseActivity
                activity.mToast?.cancel()
                ToastUtils.show(context, message, Toast.LENGTH_LONG, activity)
            }
            // Puts the controller back to step 1 and reports order status 1 with an empty JSON
            // object.
            mContentViewBinding.sortState?.let { it.step = 1 }
            mContentViewBinding.sortState?.let { it.updateOrderStatus(1, "{}") }
        } else if (requestCode == 1009) {
            // Without data nothing is shown. A returned status appears in a dialog whose single OK
            // button only closes it.
            if (data == null) return
            val cancelledString = data.getStringExtra("paymentStatus")
            if (cancelledString != null   ) {
                    DialogHelper.builder.show((activity as BaseActivity),
                        getString(R.string.payment_cancelled),
                        cancelledString, false,
                        getString(R.string.ok),
                        DialogInterface.OnClickListener { _, _ -> },
                        null, null)
            }
        }
    }

    /**
     * The binding is created here, before onActivityCreated starts the request whose handlers
     * write into it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mContentViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_payment_info, container, false)
        (requireActivity() as BaseActivity).logger.logScreen("Payment Methods - Android")
        return mContentViewBinding.root
    }

    /**
     * Restores the shipping title and the default divider colour that onActivityCreated replaced.
     */
    override fun onDestroy() {
        super.onDestroy()
        (context as CheckoutActivity).supportActionBar?.setTitle(
            getString(R.string.shipping))
        (context as CheckoutActivity).checkoutBinding.dividerView.setBackgroundColor(
            ContextCompat.getColor(context as CheckoutActivity, R.color.divider_color))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listener is notified only when listenerEnabled is set and a listener is present.
     */
    override fun onDetach() {
        super.onDetach()
        if (listenerEnabled && listener != null) {
            listener!!.onDetached()
        }
    }

    /**
     * Each pause re-applies the current coupon code with true as the second argument. This needs
     * filterState and its coupon code to be non-null whenever a controller exists.
     */
    override fun onPause() {
        super.onPause()
        if (mContentViewBinding.sortState != null) mContentViewBinding.sortState!!.applyCoupon(mContentViewBinding.filterState?.couponCode!!, true)
    }

    /**
     * Handles the address response. It disables the checkout binding again, binds the address on
     * success, and on a failure flag or an error shows a dialog whose retry button calls
     * fetchCheckoutAddress again.
     */
    class CheckoutAddressSubscriber internal constructor(private val owner: PaymentInfoFragment,
        val context: Context?,
    ) : ResponseObserver<CheckoutAddressInfo>(context as CheckoutActivity, true) {
        override fun onNext(checkoutAddressInfoResponseModel: CheckoutAddressInfo) {
            super.onNext(checkoutAddressInfoResponseModel)
            (context as CheckoutActivity).checkoutBinding.setEnabled(false)
            if (checkoutAddressInfoResponseModel.success) {
                owner.bindCheckoutAddress(checkoutAddressInfoResponseModel)
            } else {
                DialogHelper.builder.show(
                    owner.context as CheckoutActivity,
                    owner.getString(R.string.error),
                    checkoutAddressInfoResponseModel.message,
                    false,
                    owner.getString(R.string.try_again),
                    DialogInterface.OnClickListener { _, _ -> owner.fetchCheckoutAddress() },
                    owner.getString(R.string.dismiss),
                    DialogInterface.OnClickListener { _, _ -> })
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            (context as CheckoutActivity).checkoutBinding.setEnabled(false)
            // Turns the throwable into a user-facing message before showing the same retry dialog
            // used for a failure flag.
            val stringError: String? = ErrorMessages.getErrorMessage(owner.context as CheckoutActivity, e)
            DialogHelper.builder.show(
                owner.context as CheckoutActivity,
                owner.getString(R.string.error),
                stringError,
                false,
                owner.getString(R.string.try_again),
                DialogInterface.OnClickListener { _, _ -> owner.fetchCheckoutAddress() },
                owner.getString(R.string.dismiss),
                DialogInterface.OnClickListener { _, _ -> })
        }
    }

    /**
     * Handles the reviews-and-payments response. On success it binds the data, resolves the
     * address and fills the three lists. On failure it shows a dialog chosen by cart count.
     */
    class ReviewsAndPaymentsSubscriber internal constructor(private val owner: PaymentInfoFragment,
        val context: Context?,
    ) : ResponseObserver<ReviewsAndPaymentsResponse>(context as CheckoutActivity, true) {
        override fun onNext(reviewsAndPaymentsResponseModel: ReviewsAndPaymentsResponse) {
            super.onNext(reviewsAndPaymentsResponseModel)
            (context as CheckoutActivity).checkoutBinding.setEnabled(false)
            if (reviewsAndPaymentsResponseModel.success) {
                // On a refresh the user's earlier choice overrides the server's selected method.
                // On the first response filterState is still null, so the server value stands.
                if (owner.mContentViewBinding.filterState != null) reviewsAndPaymentsResponseModel.selectedPaymentMethod = owner.selectedPaymentMethod
                owner.mContentViewBinding.filterState = reviewsAndPaymentsResponseModel
                Log.e("paymentCode2",owner.mContentViewBinding.filterState?.selectedPaymentMethod!!)
                // Address info passed in the arguments saves the second request. Otherwise it is
                // fetched and bound when that response arrives.
                if (owner.requireArguments().containsKey("checkoutAddressData")) {
                    owner.bindCheckoutAddress(owner.requireArguments().getParcelable<CheckoutAddressInfo>("checkoutAddressData")!!)
                } else owner.fetchCheckoutAddress()
                // The payment-method list is given an adapter and layout manager only while
                // listenerEnabled is false.
                if (!owner.listenerEnabled) {
                    val primaryAdapter = PaymentMethodAdapter(
                        owner,
                        owner.mContentViewBinding.filterState!!.paymentMethods)
                    val primaryLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                        owner.requireContext())
                    owner.mContentViewBinding.primaryList.setHasFixedSize(true)
                    owner.mContentViewBinding.primaryList.adapter = primaryAdapter
                    owner.mContentViewBinding.primaryList.layoutManager = primaryLayoutManager
                }
                owner.mContentViewBinding.tertiaryList.addItemDecoration(
                    DividerItemDecoration(owner.context, DividerItemDecoration.VERTICAL))
                // The product review list and the price details list are rebuilt from the new
                // response's order review items and totals on every successful response.
                owner.mContentViewBinding.tertiaryList.adapter = OrderProductReviewAdapter(
                    owner.requireContext(), owner.mContentViewBinding.filterState!!.orderReviewData.items)
                owner.mContentViewBinding.secondaryList.adapter = PriceDetailsAdapter(
                    owner.requireContext(), owner.mContentViewBinding.filterState!!.orderReviewData.totals)
            } else {
                // A cart count of 0 gives a single OK button that finishes the checkout activity.
                // Any other failure offers retry through DialogClickListener, built with the
                // response and this fragment.
                if (reviewsAndPaymentsResponseModel.cartCount == 0) {
                    DialogHelper.builder.show(
                        owner.context as CheckoutActivity,
                        owner.getString(R.string.error),
                        reviewsAndPaymentsResponseModel.message, false,
                        owner.getString(R.string.ok),
                        DialogInterface.OnClickListener { _, _ ->
                            (owner.context as CheckoutActivity).finish()
                        })
                } else {
                    DialogHelper.builder.show(owner.context as CheckoutActivity,
                        owner.getString(R.string.error),
                        reviewsAndPaymentsResponseModel.message,
                        false,
                        owner.getString(R.string.try_again),
                        DialogClickListener(reviewsAndPaymentsResponseModel, owner),
                        owner.getString(R.string.dismiss),
                        DialogInterface.OnClickListener { _, _ -> })
                }
            }
        }

        /**
         * The retry button requests again using the current selectedPaymentMethod.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            (context as CheckoutActivity).checkoutBinding.setEnabled(false)
            val stringError: String? = ErrorMessages.getErrorMessage(owner.context as CheckoutActivity, e)
            DialogHelper.builder.show(owner.context as CheckoutActivity,
                owner.getString(R.string.error),
                stringError, false,
                owner.getString(R.string.try_again),
                DialogInterface.OnClickListener { _, _ -> owner.fetchReviewsAndPayments(owner.selectedPaymentMethod) },
                owner.getString(R.string.dismiss),
                DialogInterface.OnClickListener { _, _ -> })
        }
    }

    companion object {
        const val NO_REQUEST = 0
    }
}
