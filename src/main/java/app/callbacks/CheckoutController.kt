/*
 * Drives the checkout screen's order flow for a PaymentInfoFragment. It checks the chosen address
 * and payment method, places the order through the ApiDetails service, and then either finishes at
 * once or starts a step specific to the payment method. Network calls run on the RxJava io
 * scheduler and report back on the main thread, where each callback toggles the enabled flag on
 * the CheckoutActivity binding and shows toasts or dialogs. placeOrder2 keeps the returned order
 * in saveOrderResponse, and onOrderPlaced and updateOrderStatus read it later, so they carry real
 * order data only after placeOrder2 succeeds. Every method assumes the fragment is attached to a
 * CheckoutActivity, because the code casts its context to that type.
 */
package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import app.clicks.ClickDispatcher
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils as PreferenceHelper
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.observer.ApiClient
import app.observer.ResponseObserver
import app.ui.fragments.AddressListFragment
import app.ui.fragments.PaymentInfoFragment
import cart2.OrderModel
import com.lanlalia.lanlalia.activities.AddEditAddressActivity
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.OrderPlacedActivity
import com.lanlalia.lanlalia.activities.WebPaymentActivity
import com.lanlalia.lanlalia.activities.WebPaymentCreditCardActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity
import com.twobegypt.android.R
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import app.models.ApiResponse
import app.callbacks.CheckoutDialogClickListener as DialogClickListener
import org.json.JSONObject

/**
 * The fragment supplies all screen state (filterState, summaryState, locationId, mobile) and hosts
 * every startActivityForResult call. Results for request codes 1008, 1009, 1012 and
 * CollectCardInfoActivity.requestCode therefore come back through the fragment's onActivityResult,
 * not through this class.
 */
class CheckoutController(@JvmField val fragment: PaymentInfoFragment) {

    /**
     * Built on first use, so WebEngage is asked for its analytics object only when the first event
     * is tracked.
     */
    val weAnalytics: Analytics by lazy { WebEngage.get().analytics() }

    /**
     * Starts as an empty OrderModel and is replaced only when placeOrder2 gets a successful
     * response. onOrderPlaced forwards it to OrderPlacedActivity and updateOrderStatus sends its
     * incrementId, so calling either before a successful order sends the empty model's values.
     */
    var saveOrderResponse: OrderModel = OrderModel()
    /**
     * Nothing in this class assigns it. proceedToPayment branches on it and applyCoupon passes it
     * to fetchReviewsAndPayments, while placeOrder2 branches on filterState.selectedPaymentMethod.
     * The two must agree for a card or wallet order to take the expected path.
     */
    var paymentType: String = ""
    var responseJson: String? = "{}"

    var step = 1

    /**
     * Sends the order and then routes on the response. A webview order opens WebPaymentActivity,
     * most named payment methods trigger a second request for gateway data handled by its own
     * observer, tns_hosted opens the card web flow, and anything else completes through
     * onOrderPlaced. The enabled flag is set to true before the request and back to false in both
     * callbacks.
     */
    fun placeOrder2(locationId: String?) {
        (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(true)

        /*Analytics*/
        var arabyadsId: String? = null
        // These attribution values stay null, and go to the API as null, unless a non-blank id was
        // stored recently enough; the two checks below decide that.
        var waffarXId: String? = null
        var waffarXSrc: String? = null
        var waffarXToken: String? = null
        // getArabyAdsId must not return null here, because the !! throws. A blank id skips the
        // window check entirely.
        if (!CheckoutUtils.getArabyAdsId(fragment.requireContext())!!.isBlank()) {
            val arabyAdsIdTimeStamp = CheckoutUtils.getPreferences(fragment.requireContext(), "customerPreference").getLong("arabyAdsTimeStamp", 0)
            // The clock is read once per check, so the comparison uses a single moment.
            val currentTimeMillis = System.currentTimeMillis()

            // 2592000000 ms is 30 days, so an id stamped at time T is sent only until T plus 30
            // days. A timestamp that was never stored reads as 0, which puts the cutoff 30 days
            // after the epoch, so any id without a stored timestamp is dropped.
            if (currentTimeMillis <= arabyAdsIdTimeStamp + 2592000000L) {
                arabyadsId = CheckoutUtils.getArabyAdsId(fragment.requireContext())
            }
        }

        // Follows the same pattern as the arabyAds check. The source and token are read only when
        // the id is non-blank and inside its window, so all three are sent together or all stay
        // null.
        if (!CheckoutUtils.getWaffarXId(fragment.requireContext())!!.isBlank()) {
            val waffarXTimeStamp = CheckoutUtils.getPreferences(fragment.requireContext(), "customerPreference").getLong("waffarXTimeStamp", 0)
            val currentTimeMillis = System.currentTimeMillis()

            // 7*24*60*60*1000 is 604800000 ms, one week. It is computed as Int, well below
            // Int.MAX_VALUE, and widened when added to the Long timestamp. Example: an id stamped
            // at 1000000 ms is sent while the clock reads at most 605800000.
            if (currentTimeMillis <= waffarXTimeStamp + (7 * 24 * 60 * 60 * 1000)) {
                waffarXId = CheckoutUtils.getWaffarXId(fragment.requireContext())
                waffarXSrc = CheckoutUtils.getPreferences(fragment.requireContext(), "customerPreference").getString("waffarXSrc", "")
                waffarXToken = CheckoutUtils.getPreferences(fragment.requireContext(), "customerPreference").getString("waffarXToken", "")

            }
        }

        // A new service instance is made through ApiServiceFactory for this call, as in the
        // gateway branches below.
        val apiService = ApiServiceFactory.create(
            ApiDetails::class.java
        )
        val activity = fragment.context as CheckoutActivity
        // Throws if filterState or its selected method is null. A blank method is not rejected
        // here; proceedToPayment rejects it before it reaches this call.
        val paymentMethod = fragment.mContentViewBinding.filterState?.selectedPaymentMethod!!
        // summaryState!! throws if the summary is not set; its paymentData goes into the order
        // unchanged.
        val paymentData = fragment.mContentViewBinding.summaryState!!.paymentData
        // The location id travels in the order's comment field and becomes an empty string when
        // null.
        val comment = locationId ?: ""
        // Both values come from configurationPreference with an empty default, so the !! only
        // guards against the preferences API returning null.
        val age = CheckoutUtils.getPreferences(fragment.requireContext(), "configurationPreference").getString("age", "")!!

        val check = CheckoutUtils.getPreferences(fragment.requireContext(), "configurationPreference").getString("check", "")!!
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread)
        // delivers onNext and onError where views may be touched. Every request in this class uses
        // the same pairing. The customer type is "customer" for a logged-in user and "guest"
        // otherwise.
        apiService.placeOrder(
            CheckoutUtils.getQuoteId(activity),
            CheckoutUtils.getCustomerToken(activity),
            CheckoutUtils.getStoreId(activity),
            paymentMethod,
            paymentData,
            comment,
            age,
            check,
            "1",
            if (CheckoutUtils.isLoggedIn(activity)) "customer" else "guest",
            CheckoutUtils.getCustomerEmail(activity),
            "android",
            arabyadsId,
            waffarXId,
            waffarXSrc,
            waffarXToken
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : ResponseObserver<OrderModel>(
                fragment.context as CheckoutActivity,
                true
            ) {
                override fun onNext(saveOrderResponseModel: OrderModel) {
                    // super.onNext runs first, so ResponseObserver's shared handling happens
                    // before the flag is reset and the response is routed.
                    super.onNext(saveOrderResponseModel)
                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                        false
                    )

                    // A false success means the server refused the order; its message appears in
                    // one of the dialogs in the else branch.
                    if (saveOrderResponseModel.success) {
                        //Analytics Tracking
                        val properties: MutableMap<String, Any?> = HashMap()
                        properties["No. Of Products"] =
                            fragment.mContentViewBinding.filterState!!.cartCount
                        // The amount is the value of the last entry in orderReviewData.totals.
                        // last() throws NoSuchElementException when that list is empty.
                        properties["Total Amount"] = fragment.mContentViewBinding.filterState!!.orderReviewData.totals.last().value
                        properties["Coupon Code"] =
                            fragment.mContentViewBinding.filterState!!.couponCode
                                ?: ""

                        // The tracked map also carries the cart count and the coupon code, which
                        // is an empty string when no coupon is set.
                        weAnalytics.track("Checkout Started", properties)

                        //Event logger tracking
                        val facebookAnalyticsParams = Bundle()
                        // The logger event sends the same count as text but takes its amount from
                        // filterState.cartTotal, not from the totals list, so the two events can
                        // report different amount figures.
                        facebookAnalyticsParams.putString(
                            "No. Of Products",
                            fragment.mContentViewBinding.filterState!!.cartCount.toString()
                        )
                        facebookAnalyticsParams.putString(
                            "Total Amount",
                            fragment.mContentViewBinding.filterState!!.cartTotal
                        )
                        (fragment.requireActivity() as BaseActivity).logger.logEvent(
                            "Checkout Started - Android",
                            facebookAnalyticsParams
                        )
                        // After a successful order, the stored attribution ids, sources, tokens
                        // and timestamps are cleared so the next order does not carry them. A zero
                        // timestamp also fails the window checks above, even if an id is later
                        // written without a new timestamp.
                        CheckoutUtils.setArabyAdsId(fragment.requireContext(), "")
                        CheckoutUtils.setArabyAdsSrc(fragment.requireContext(), "")
                        CheckoutUtils.setArabyAdsToken(fragment.requireContext(), "")

                        val editor = CheckoutUtils.getPreferenceEditor(fragment.requireContext(), "customerPreference")
                        // apply() updates the in-memory preferences at once and writes them to
                        // disk in the background.
                        editor.putLong("arabyAdsTimeStamp", 0).apply()


                        CheckoutUtils.getArabyAdsId(fragment.requireContext())
                        val arabyTimeStamp = CheckoutUtils.getPreferences(fragment.requireContext(), "customerPreference").getLong("arabyAdsTimeStamp", 0)

                        // Clears the values held through setAfId, setAfSource and setAffToken,
                        // alongside the waffarX timestamp reset just below.
                        CheckoutUtils.setAfId(fragment.requireContext(), "")

                        CheckoutUtils.setAfSource(fragment.requireContext(), "")
                        CheckoutUtils.setAffToken(fragment.requireContext(), "")
                        // A separate editor is fetched for the waffarX timestamp, and it is
                        // applied independently of the arabyAds one.
                        val editor1 = CheckoutUtils.getPreferenceEditor(fragment.requireContext(), "customerPreference")
                        editor1.putLong("waffarXTimeStamp", 0).apply()

                        CheckoutUtils.getWaffarXId(fragment.requireContext())
                        val ffarXToken = CheckoutUtils.getPreferences(fragment.requireContext(), "customerPreference").getString( "waffarXToken", "")

                        val waffarXTimeStamp = CheckoutUtils.getPreferences(fragment.requireContext(), "customerPreference").getLong("waffarXTimeStamp", 0)




                        // Stored before routing, so every branch below, onOrderPlaced and a later
                        // updateOrderStatus all read this order.
                        this@CheckoutController.saveOrderResponse = saveOrderResponseModel


                        // When the server asks for a webview, its redirect, success, cancel and
                        // failure URLs and the incrementId go to WebPaymentActivity. The outcome
                        // returns to the fragment under request code 1009.
                        if (saveOrderResponseModel.webview) {
                            val intent = Intent(fragment.context, WebPaymentActivity::class.java)
                            intent.putExtra(
                                "startPaymentUrl",
                                this@CheckoutController.saveOrderResponse.redirectUrl
                            )
                            intent.putExtra(
                                "paymentSuccessUrl",
                                this@CheckoutController.saveOrderResponse.successUrl
                            )
                            intent.putExtra(
                                "paymentCancelUrl",
                                this@CheckoutController.saveOrderResponse.cancelUrl
                            )
                            intent.putExtra(
                                "paymentFailureUrl",
                                this@CheckoutController.saveOrderResponse.failureUrl
                            )
                            intent.putExtra(
                                "incrementId",
                                this@CheckoutController.saveOrderResponse.incrementId
                            )
                            fragment.startActivityForResult(intent, 1009)
                        } else {
                            // Reads the selected method from filterState again instead of reusing
                            // the value captured before the request, so the current selection
                            // picks the branch.
                            when (fragment.mContentViewBinding.filterState?.selectedPaymentMethod) {
                                "souhoola" -> {

                                    // Each gateway branch follows one shape. It takes orderId from
                                    // the saved order, sets the enabled flag back to true for the
                                    // second request, and asks the gateway endpoint for payment
                                    // data with the configured storeId, which defaults to "1". The
                                    // response goes to an observer that receives this controller
                                    // so it can call back into it.
                                    val orderId = saveOrderResponse.orderId

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    // souhoola responses are handled by PaymentResponseObserver.
                                    ApiServiceFactory.create(
                                        ApiDetails::class.java
                                    )
                                        .getSouhoolaPaymetData(
                                            PreferenceHelper.getPreferenceValue(
                                                fragment.requireContext(),
                                                "configurationPreference",
                                                "storeId",
                                                "1"
                                            ), orderId
                                        )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(
                                            io.reactivex.schedulers.Schedulers.io()
                                        )
                                        .subscribe(
                                            PaymentResponseObserver(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                "installments" -> {
                                    val orderId = saveOrderResponse.orderId

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    // installments responses are handled by ValuPaymentCallback.
                                    ApiServiceFactory.create(
                                        ApiDetails::class.java
                                    )
                                        .getInstallmentPaymetData(
                                            PreferenceHelper.getPreferenceValue(
                                                fragment.requireContext(),
                                                "configurationPreference",
                                                "storeId",
                                                "1"
                                            ), orderId
                                        )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(
                                            io.reactivex.schedulers.Schedulers.io()
                                        )
                                        .subscribe(
                                            ValuPaymentCallback(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                "wallet" -> {
                                    val orderId = saveOrderResponse.orderId
                                    // The wallet request also needs the customer's mobile number;
                                    // the !! throws when the fragment holds none.
                                    val mobile = fragment.mobile!!

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    // wallet responses are handled by CheckoutPaymentCallback.
                                    ApiServiceFactory.create(
                                        ApiDetails::class.java
                                    )
                                        .getWalletPaymetData(
                                            PreferenceHelper.getPreferenceValue(
                                                fragment.requireContext(),
                                                "configurationPreference",
                                                "storeId",
                                                "1"
                                            ), orderId, mobile
                                        )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(
                                            CheckoutPaymentCallback(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                "pt_valu" -> {
                                    val orderId = saveOrderResponse.orderId

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    // Each method maps to its own observer class: pt_valu to
                                    // PaymentResponseObserver2, aman to
                                    // IframeRedirectPaymentObserver, forsa to
                                    // DirectPaymentObserver, sympl to CheckoutPaymentObserver and
                                    // contact to PaymobPaymentObserver. Changing how one gateway's
                                    // response is handled means changing that class, not this
                                    // branch.
                                    ApiServiceFactory.create(ApiDetails::class.java)
                                        .getValuPaytabsPaymetData(
                                            PreferenceHelper.getPreferenceValue(
                                                fragment.requireContext(),
                                                "configurationPreference",
                                                "storeId",
                                                "1"
                                            ), orderId
                                        )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(
                                            PaymentResponseObserver2(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                "aman" -> {
                                    val orderId = saveOrderResponse.orderId

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    ApiServiceFactory.create(ApiDetails::class.java)
                                        .getAmanPaymetData(
                                            PreferenceHelper.getPreferenceValue(
                                                fragment.requireContext(),
                                                "configurationPreference",
                                                "storeId",
                                                "1"
                                            ), orderId
                                        )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(
                                            IframeRedirectPaymentObserver(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                "forsa" -> {
                                    val orderId = saveOrderResponse.orderId

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    ApiServiceFactory.create(ApiDetails::class.java)
                                        .getForsaPaymetData(
                                            PreferenceHelper.getPreferenceValue(
                                                fragment.requireContext(),
                                                "configurationPreference",
                                                "storeId",
                                                "1"
                                            ), orderId
                                        )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(
                                            DirectPaymentObserver(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                "sympl" -> {
                                    val orderId = saveOrderResponse.orderId

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    ApiServiceFactory.create(ApiDetails::class.java)
                                        .getSymplPaymetData(
                                            PreferenceHelper.getPreferenceValue(
                                                fragment.requireContext(),
                                                "configurationPreference",
                                                "storeId",
                                                "1"
                                            ), orderId
                                        )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(
                                            CheckoutPaymentObserver(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                "contact" -> {
                                    val orderId = saveOrderResponse.orderId

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    ApiServiceFactory.create(ApiDetails::class.java)
                                        .getContactPaymetData(
                                            PreferenceHelper.getPreferenceValue(
                                                fragment.requireContext(),
                                                "configurationPreference",
                                                "storeId",
                                                "1"
                                            ), orderId
                                        )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(
                                            PaymobPaymentObserver(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                "tns_hosted" -> {

                                    // tns_hosted makes no extra request here. It opens
                                    // WebPaymentCreditCardActivity with a start URL built from the
                                    // main Retrofit base URL, fixed success, cancel and failure
                                    // URLs, the order id, and the card fields held in
                                    // filterState.configData.
                                    val intent = Intent(
                                        fragment.context,
                                        WebPaymentCreditCardActivity::class.java
                                    )

                                    // Retrofit requires its base URL to end in a slash, so the
                                    // path is appended without one. getMainRetrofit()!! throws if
                                    // no instance exists.
                                    intent.putExtra(
                                        "startPaymentUrl",
                                        ApiClient.RetrofitProvider.getMainRetrofit()!!.baseUrl().toString() + "checkout/maketransaction"

                                    )
                                    intent.putExtra(
                                        "paymentSuccessUrl",
                                        "https://nbe.gateway.mastercard.com/checkout/api/pageState"
                                    )
                                    intent.putExtra(
                                        "paymentCancelUrl",
                                        "https://store-web.example/ar/checkout/cart"
                                    )
                                    intent.putExtra(
                                        "paymentFailureUrl",
                                        "https://store-web.example/ar/checkout/cart"
                                    )
                                    intent.putExtra(
                                        "orderId",
                                        saveOrderResponse.orderId
                                    )

                                    // The card fields are read through safe calls, so a missing
                                    // configData puts null extras into the intent.
                                    intent.putExtra(
                                        com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardNumberExtra,
                                        fragment.mContentViewBinding.filterState?.configData?.cardNumber
                                    )

                                    intent.putExtra(
                                        com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardNameExtra,
                                        fragment.mContentViewBinding.filterState?.configData?.cardName
                                    )

                                    intent.putExtra(
                                        com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardExpiryMonthExtra,
                                        fragment.mContentViewBinding.filterState?.configData?.expMonth
                                    )

                                    intent.putExtra(
                                        com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardExpiryYearExtra,
                                        fragment.mContentViewBinding.filterState?.configData?.expYear
                                    )

                                    intent.putExtra(
                                        com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.cardCvcExtra,
                                        fragment.mContentViewBinding.filterState?.configData?.cvv
                                    )


                                    intent.putExtra(
                                        com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.googlePayAmountExtra,
                                        fragment.mContentViewBinding.filterState?.configData?.payAmount
                                    )

                                    // The currency is fixed to EGP here and in the
                                    // CollectCardInfoActivity intent built by proceedToPayment.
                                    intent.putExtra(
                                        com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity.googlePayCurrencyExtra,
                                        "EGP"
                                    )

                                    // The result returns to the fragment under request code 1012.
                                    // Unlike the gateway branches, this branch does not set the
                                    // enabled flag back to true.
                                    fragment.startActivityForResult(intent, 1012)
                                }

                                "online" -> {
                                    val orderId = saveOrderResponse.orderId

                                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                        true
                                    )

                                    // online responses are handled by ValuPaymentErrorCallback.
                                    ApiServiceFactory.create(
                                        ApiDetails::class.java
                                    ).getOnlinePaymetData(
                                        PreferenceHelper.getPreferenceValue(
                                            fragment.requireContext(),
                                            "configurationPreference",
                                            "storeId",
                                            "1"
                                        ), orderId
                                    )
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe(
                                            ValuPaymentErrorCallback(
                                                this@CheckoutController,
                                                fragment.requireContext()
                                            )
                                        )
                                }

                                else -> {
                                    // Any method not named above has no gateway step and completes
                                    // straight away.
                                    onOrderPlaced()
                                }
                            }
                        }
                    } else {
                        // A failed response with cartCount 0 gets a single OK button whose
                        // listener receives DIALOG_FINISH. Any other failure offers a retry with
                        // DIALOG_TRY_AGAIN and a dismiss button.
                        if (saveOrderResponseModel.cartCount == 0) {
                            DialogHelper.builder
                                .show(
                                    fragment.context as CheckoutActivity,
                                    fragment.getString(R.string.error),
                                    saveOrderResponseModel.message,
                                    false,
                                    fragment.getString(R.string.ok),
                                    DialogClickListener(
                                        this@CheckoutController, CheckoutController.DIALOG_FINISH
                                    )
                                )
                        } else {
                            // The two-button dialog is shown only while the fragment still has a
                            // context.
                            if (fragment.context != null) {
                                DialogHelper.builder
                                    .show(
                                        fragment.context as CheckoutActivity,
                                        fragment.getString(R.string.error),
                                        saveOrderResponseModel.message,
                                        false,
                                        fragment.getString(R.string.try_again),
                                        DialogClickListener(
                                            this@CheckoutController,
                                            CheckoutController.DIALOG_TRY_AGAIN
                                        ),
                                        fragment.getString(R.string.dismiss),
                                        DialogDismissListener2.dismissTwentyNinth
                                    )
                            }
                        }
                    }
                }

                // Failures of the request itself end up here, as opposed to a response with
                // success false. The message comes from ErrorMessages, and the retry button
                // reports DIALOG_RETRY.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                        false
                    )
                    var activity: BaseActivity? = null
                    activity = if (fragment.activity is CheckoutActivity) {
                        fragment.activity as CheckoutActivity?
                    } else {
                        fragment.activity as BaseActivity
                    }
                    // Whichever branch above assigned activity, it is cast to CheckoutActivity for
                    // the dialog.
                    DialogHelper.builder.show(
                        activity as CheckoutActivity,
                        fragment.getString(R.string.error),
                        ErrorMessages.getErrorMessage(activity, e),
                        false,
                        fragment.getString(R.string.try_again),
                        DialogClickListener(this@CheckoutController, CheckoutController.DIALOG_RETRY),
                        fragment.getString(R.string.dismiss),
                        DialogDismissListener.DISMISS_25
                    )
                }
            })
    }

    /**
     * The address editor receives summaryState.newAddressData and reports back to the fragment
     * under request code 1008.
     */
    fun openAddEditAddress() {
        val intent = Intent(fragment.context, AddEditAddressActivity::class.java)
        intent.putExtra("addressData", fragment.mContentViewBinding.summaryState!!.newAddressData)
        fragment.startActivityForResult(intent, 1008)
    }

    /**
     * Applies or removes couponCode against the current quote. Adding needs a non-blank payment
     * method first, because the method is sent with the code; removing skips that check. A blank
     * code does nothing at all, not even a toast.
     */
    fun applyCoupon(couponCode: String, remove: Boolean) {
        if (!remove) {
            val paymentMethod = fragment.mContentViewBinding.filterState?.selectedPaymentMethod!!
            if (paymentMethod.isBlank()) {
                UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.payment_method_select_error))
                return
            }
        }

        if (!couponCode.isBlank()) {
            // The keyboard is hidden before the request so the toast and refreshed screen are not
            // covered.
            UiUtils.hideKeyboard(fragment.mContentViewBinding.filtersLayout)

            (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(true)
            // The method is read again rather than reused, because the check above is skipped on
            // removal. The !! still throws if it is null.
            val paymentMethod2 = fragment.mContentViewBinding.filterState?.selectedPaymentMethod!!
            // Takes the shared main Retrofit instance directly; the !! throws if it is not set.
            val retrofit = ApiClient.RetrofitProvider.mainRetrofit!!
            val apiService = retrofit.create(
                ApiDetails::class.java
            )
            // remove is sent as 1 and apply as 0, followed by the fixed 1 and the payment method.
            apiService.applyOrRemoveCoupon(
                CheckoutUtils.getStoreId(fragment.requireContext()),
                CheckoutUtils.getCustomerToken(fragment.requireContext()),
                CheckoutUtils.getQuoteId(fragment.requireContext()),
                couponCode,
                if (remove) 1 else 0,
                1,
                paymentMethod2
            )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    object : ResponseObserver<ApiResponse>(
                        fragment.requireContext(),
                        true
                    ) {
                        // Any exception in this handler, including requireContext on a detached
                        // fragment, is caught and ignored, so the toast and refresh may not
                        // happen.
                        override fun onNext(applyOrRemoveCouponResponse: ApiResponse) {
                            super.onNext(applyOrRemoveCouponResponse)
                            try {
                                (fragment.requireContext() as CheckoutActivity).checkoutBinding.setEnabled(
                                    false
                                )
                                // The server message is shown for both outcomes. Only success
                                // tracks the event, refetches reviews and payments for
                                // paymentType, and sets listenerEnabled.
                                UiUtils.showToast(fragment.requireContext(), applyOrRemoveCouponResponse.message)
                                if (applyOrRemoveCouponResponse.success) {
                                    //Analytics Tracking
                                    val properties: MutableMap<String, Any?> = HashMap()
                                    properties["Coupon Code"] = couponCode
                                    weAnalytics.track("Coupon Code Applied", properties)

                                    fragment.fetchReviewsAndPayments(paymentType)
                                    fragment.listenerEnabled = true
                                }
                            } catch (e: Exception) {
                            }
                        }

                        // Tracks "Coupon Code Failed" and resets the enabled flag.
                        override fun onError(e: Throwable) {
                            super.onError(e)

                            //Analytics Tracking
                            val properties: MutableMap<String, Any?> = HashMap()
                            properties["Coupon Code"] = couponCode
                            weAnalytics.track("Coupon Code Failed", properties)

                            (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(
                                false
                            )
                            val message = e.message

                            // A toast appears only when the throwable's message is non-null and
                            // non-empty.
                            if (message != null) {
                                val context = fragment.requireContext()
                                if (message.isNotEmpty()) {
                                    UiUtils.showToast(context, message)
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Opens AddressListFragment over the activity's whole content view and passes summaryState as
     * a parcelable under "checkoutAddressList". Adding rather than replacing keeps the checkout
     * fragment underneath, and the back-stack entry lets Back pop the list.
     */
    fun showCheckoutAddressList() {
        val fragmentTransaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
        // The four animations are enter, exit, pop enter and pop exit, so Back plays the last two.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        val data = fragment.mContentViewBinding.summaryState!!
        val addressList = AddressListFragment()


        val addressData = Bundle()
        addressData.putParcelable("checkoutAddressList", data)
        addressList.arguments = addressData
        fragmentTransaction.add(android.R.id.content, addressList)
        fragmentTransaction.addToBackStack(AddressListFragment::class.java.simpleName)
        fragmentTransaction.commit()
    }

    /**
     * Handler for the pay action. An address is required: either sameAsShipping is true or the
     * selected address id is not "0". The selected address is read only when sameAsShipping is
     * false, and its !! throws if it is null then. A payment method is then required, and finally
     * the code branches on paymentType.
     */
    fun proceedToPayment() {
        if (fragment.mContentViewBinding.summaryState!!.sameAsShipping || fragment.mContentViewBinding.summaryState!!.selectedAddressData!!.id != "0") {
            val paymentMethod = fragment.mContentViewBinding.filterState?.selectedPaymentMethod!!
            if (paymentMethod.isBlank()) {
                UiUtils.showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.payment_method_select_error)
                )
                UiUtils.shakeView(
                    fragment.requireContext(),
                    fragment.mContentViewBinding.sortGroup
                )
                // Scrolls so the payment options sit 100 px below the target. Example:
                // scrollContainer.top 40 and sortGroup.top 600 give an offset of 540.
                val offSet =
                    fragment.mContentViewBinding.scrollContainer.top + fragment.mContentViewBinding.sortGroup.top - 100
                fragment.mContentViewBinding.scrollContainer.smoothScrollTo(0, offSet)
                return
            }
            // tns_hosted collects card details first in CollectCardInfoActivity, which gets the
            // whole configData, its payAmount and EGP. The result arrives in the fragment under
            // CollectCardInfoActivity.requestCode.
            if ("tns_hosted" == paymentType) {
                val config = fragment.mContentViewBinding.filterState?.configData

                val intent = Intent(fragment.context, CollectCardInfoActivity::class.java)
                intent.putExtra("payment_data", config)
                intent.putExtra(
                    CollectCardInfoActivity.googlePayAmountExtra,
                    config?.payAmount
                )

                intent.putExtra(
                    CollectCardInfoActivity.googlePayCurrencyExtra,
                    "EGP"
                )
                fragment.startActivityForResult(
                    intent,
                    CollectCardInfoActivity.requestCode
                )
            } else if ("wallet" == paymentType) {
                //Popup
                val dialog = Dialog(fragment.requireActivity())
                // The dialog is not cancelable, so Back and outside touches leave it open; only
                // its two buttons close it.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.mobile_num_popup)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Each lookup's !! throws if mobile_num_popup lacks that id.
                val yesBtn: TextView = dialog.findViewById(R.id.btn_save)!!
                val mobile: TextView = dialog.findViewById(R.id.et_mobile)!!
                val noBtn: TextView = dialog.findViewById(R.id.btn_cancel)!!

                // The typed number goes to the fragment (TokenCallback.onResult), which places the
                // order with it.
                yesBtn.setOnClickListener {
                    dialog.dismiss()
                    fragment.onResult(mobile.text.toString())
                }
                // The cancel button is wired through a ClickDispatcher built with this dialog.
                noBtn.setOnClickListener(ClickDispatcher(dialog))

                dialog.show()
            } else {
                // Every other payment type places the order immediately, with the fragment's
                // locationId as its comment.
                placeOrder2(fragment.locationId)
            }
        } else {
            // No usable address: show a toast, shake the title and scroll back to the top.
            UiUtils.showToast(
                fragment.requireContext(),
                fragment.getString(R.string.payment_address_select_error)
            )
            UiUtils.shakeView(fragment.requireContext(), fragment.mContentViewBinding.titleText)
            fragment.mContentViewBinding.scrollContainer.smoothScrollTo(0, 0)
        }
    }

    /**
     * Final step for every completed order. Zeroing quoteId and cartCount in customerPreference
     * detaches the app from the finished cart, then OrderPlacedActivity starts with
     * saveOrderResponse. Finishing the host activity keeps Back from returning to checkout.
     */
    fun onOrderPlaced() {
        //Resetting the quoteId and cartCount in shared preferences
        CheckoutUtils.getPreferenceEditor(fragment.requireContext(), "customerPreference")
            .putInt("quoteId", 0)
            .apply()
        CheckoutUtils.getPreferenceEditor(fragment.requireContext(), "customerPreference")
            .putInt("cartCount", 0)
            .apply()
        val intent = Intent(fragment.context, OrderPlacedActivity::class.java)
        intent.putExtra("saveOrderResponse", saveOrderResponse)
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }

    /**
     * Reports the outcome of a payment step for saveOrderResponse.incrementId. When the server
     * accepts it, status 0 leads to onOrderPlaced and any other status shows a message and closes
     * checkout. For a non-zero status, confirm must be valid JSON, because JSONObject throws
     * JSONException otherwise.
     */
    fun updateOrderStatus(
        status: Int,
        confirm: String
    ) {
        (fragment.context as CheckoutActivity).checkoutBinding.setEnabled(true)
        // The activity is captured once so both callbacks reset the flag on the same instance.
        val context = fragment.context as CheckoutActivity
        // customerToken defaults to an empty string when none is stored, and storeId defaults to
        // "1".
        ApiServiceFactory.create(ApiDetails::class.java)
            .updateOrderStatus(
                PreferenceHelper.getPreferenceValue(context, "configurationPreference", "storeId", "1"),
                PreferenceHelper.getPreferenceValue(context, "customerPreference", "customerToken", ""),
                status, confirm, saveOrderResponse.incrementId, "android"
            )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object :
                ResponseObserver<ApiResponse>(fragment.context as CheckoutActivity, true) {
                override fun onNext(saveOrderResponseModel: ApiResponse) {
                    super.onNext(saveOrderResponseModel)
                    (context as CheckoutActivity).checkoutBinding.setEnabled(
                        false
                    )
                    // success here means the server accepted the status update; the caller's
                    // status decides which path follows.
                    if (saveOrderResponseModel.success) {
                        if (status == 0) { //Order Success
                            onOrderPlaced()
                        } else { //Order Failed
                            val jsonObject = JSONObject(confirm)
                            // msg starts as the cancel_payment string and is replaced only when
                            // the key check below matches.
                            var msg = fragment.requireActivity()
                                .getString(R.string.cancel_payment)
                            jsonObject.has("response.acquirerMessage")
                            // has() looks up a top-level key literally named
                            // response.acquirerMessage. When it matches, the message is read from
                            // the nested response object's acquirerMessage, and getJSONObject or
                            // getString throw if those are absent.
                            if (jsonObject.has("response.acquirerMessage")) {
                                msg = jsonObject.getJSONObject("response")
                                    .getString("acquirerMessage")
                            }
                            UiUtils.showToast(fragment.requireContext(), msg)
                            // activity is null once the fragment is detached, hence the safe call.
                            val activity = fragment.activity
                            activity?.finish()
                        }
                    } else {
                        // A refused update shows a single OK dialog that reports
                        // DIALOG_UPDATE_ORDER_FAIL.
                        DialogHelper.builder
                            .show(fragment.context as CheckoutActivity,
                                fragment.getString(R.string.error),
                                saveOrderResponseModel.message,
                                false,
                                fragment.getString(R.string.ok),
                                DialogClickListener(
                                    this@CheckoutController,
                                    DIALOG_UPDATE_ORDER_FAIL
                                )
                            )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    (context as CheckoutActivity).checkoutBinding.setEnabled(
                        false
                    )
                    // Request failures offer a retry that reports
                    // DIALOG_UPDATE_ORDER_CANCELLED_TRY_AGAIN, plus a dismiss button using
                    // DISMISS_26.
                    DialogHelper.builder.show(
                        fragment.context as CheckoutActivity,
                        fragment.getString(R.string.error),
                        ErrorMessages.getErrorMessage(fragment.context as CheckoutActivity, e),
                        false,
                        fragment.getString(R.string.try_again),
                        DialogClickListener(
                            this@CheckoutController,
                            DIALOG_UPDATE_ORDER_CANCELLED_TRY_AGAIN
                        ),
                        fragment.getString(R.string.dismiss),
                        DialogDismissListener.DISMISS_26
                    )
                }
            })
    }

    /**
     * The DIALOG_ codes go into CheckoutDialogClickListener together with this controller so it
     * can tell which dialog's button was pressed. Each value must stay distinct.
     */
    companion object {
        private const val DIALOG_RETRY = 0 //for placeOrder failure
        private const val DIALOG_FINISH = 1 //for cartCount = 0
        private const val DIALOG_TRY_AGAIN = 2

        private const val DIALOG_UPDATE_ORDER_FAIL = 3
        private const val DIALOG_UPDATE_ORDER_CANCELLED_TRY_AGAIN = 4
        /**
         * Returns to MainActivity with the "email" extra set to true. FLAG_ACTIVITY_CLEAR_TOP
         * closes any activities above an existing MainActivity in the task, and the given activity
         * is finished too.
         */
        fun goToMainActivity(controler: CheckoutController, activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("email", true)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
