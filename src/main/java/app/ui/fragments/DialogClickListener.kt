/*
 * Serves many different dialogs with one click listener. Each constructor stores a pair of objects
 * as Any and fixes a numeric code in eMessage. onClick switches on that code, casts the pair back
 * to the types its constructor took, dismisses the dialog and runs the matching action. Codes 0
 * and 1 either clear the customer and restart, or reload data. Codes 2, 3, 5 and 8 resubmit a form
 * model. Codes 4, 6 and 7 send a delete request on an IO thread and handle the result on the main
 * thread.
 */
package app.ui.fragments

import android.content.Context
import android.content.DialogInterface

import app.callbacks.AccountInfoSubmitter
import app.callbacks.AddEditAddressHelper
import app.callbacks.AddressBookNavigator
import app.callbacks.ProductActionHandler as CompareProductsPresenter
import app.callbacks.DeleteAddressObserver
import app.callbacks.LoginSubmitter
import app.callbacks.RemoveFromCompareObserver
import app.callbacks.RemoveFromWishListCallback
import app.callbacks.SignUpSubmitter
import app.callbacks.WishListContext
import app.checkout.AddressFormModel
import app.checkout.AccountInfoResponseModel
import app.checkout.LoginFormModel
import app.checkout.SignUpFormModel
import app.checkout.WishListItem
import app.observer.ApiClient
import app.helpers.UiUtils as UiHelpers
import app.ui.fragments.PaymentInfoFragment as CheckoutFragment2
import app.ui.fragments.ShippingInfoFragment as CheckoutAddressFragment
import cart2.CheckoutAddressInfo
import cart2.ReviewsAndPaymentsResponse
import com.lanlalia.lanlalia.activities.CompareProductsActivity
import com.lanlalia.lanlalia.network.ApiDetails
import retrofit2.Retrofit

/**
 * The listener carries its own state, so each dialog needs its own instance built with the
 * constructor that matches the action.
 */
class DialogClickListener : DialogInterface.OnClickListener {

    /**
     * Holds the first constructor argument. Its real type is known only through eMessage, so the
     * field and the code must always be set together.
     */
    val activity: Any
    /**
     * Holds the second constructor argument: a fragment, a form model, an item or a String,
     * depending on eMessage.
     */
    val parcelData: Any
    // Selects which action onClick performs
    val eMessage: Int

    /**
     * Each constructor sets its own fixed code from 0 to 8. The casts in onClick therefore match
     * the stored types whenever the object came from these constructors.
     */
    constructor(activity: ReviewsAndPaymentsResponse, parcelData: CheckoutFragment2) {
        eMessage = 0
        this.activity = activity
        this.parcelData = parcelData
    }

    constructor(activity: CheckoutAddressInfo, parcelData: CheckoutAddressFragment) {
        eMessage = 1
        this.activity = activity
        this.parcelData = parcelData
    }

    constructor(activity: AccountInfoSubmitter, parcelData: AccountInfoResponseModel) {
        eMessage = 2
        this.activity = activity
        this.parcelData = parcelData
    }

    constructor(activity: AddEditAddressHelper, parcelData: AddressFormModel) {
        eMessage = 3
        this.activity = activity
        this.parcelData = parcelData
    }

    /**
     * This overload differs from the code-7 one only in the first parameter's type, so the type of
     * that argument picks the action.
     */
    constructor(activity: AddressBookNavigator, parcelData: String) {
        eMessage = 4
        this.activity = activity
        this.parcelData = parcelData
    }

    constructor(activity: LoginSubmitter, parcelData: LoginFormModel) {
        eMessage = 5
        this.activity = activity
        this.parcelData = parcelData
    }

    constructor(activity: WishListContext, parcelData: WishListItem) {
        eMessage = 6
        this.activity = activity
        this.parcelData = parcelData
    }

    constructor(activity: CompareProductsPresenter, parcelData: String) {
        eMessage = 7
        this.activity = activity
        this.parcelData = parcelData
    }

    constructor(activity: SignUpSubmitter, parcelData: SignUpFormModel) {
        eMessage = 8
        this.activity = activity
        this.parcelData = parcelData
    }

    /**
     * The pressed button (which) is ignored. Every branch dismisses the dialog before it acts.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(eMessage){
            0 ->  {
                val userLatitude : ReviewsAndPaymentsResponse = activity as ReviewsAndPaymentsResponse
                val exception : CheckoutFragment2 = parcelData as CheckoutFragment2
                dialog.dismiss()
                // Example: otherError "customerNotExist" clears the customer and restarts. Any
                // other value retries fetchReviewsAndPayments with the fragment's current
                // selectedPaymentMethod.
                when (userLatitude.otherError) {
                    "customerNotExist" -> {
                        // If the fragment is detached its context is null, and then nothing
                        // happens.
                        exception.context?.let { UiHelpers.clearCustomerAndRestart(it) }
                    }
                    else ->
                        exception.fetchReviewsAndPayments(exception.selectedPaymentMethod)
                }

            }
            1 ->  {
                val userLatitude : CheckoutAddressInfo = activity as CheckoutAddressInfo
                val exception : CheckoutAddressFragment = parcelData as CheckoutAddressFragment
                dialog.dismiss()
                // Unlike code 0, requireContext throws if the fragment is detached when the
                // customerNotExist case runs.
                when (userLatitude.otherError) {
                    "customerNotExist" -> UiHelpers.clearCustomerAndRestart(exception.requireContext())
                    else -> exception.loadAddressInfo()
                }

            }
            2 ->  {
                val userLatitude : AccountInfoSubmitter = activity as AccountInfoSubmitter
                val exception : AccountInfoResponseModel = parcelData as AccountInfoResponseModel
                dialog.dismiss()
                // The form model passed to the constructor is resubmitted unchanged.
                userLatitude.submitAccountInfo(exception)
            }
            3 ->  {
                val userLatitude : AddEditAddressHelper = activity as AddEditAddressHelper
                val exception : AddressFormModel = parcelData as AddressFormModel
                dialog.dismiss()
                userLatitude.saveAddress(exception)
            }
            4 ->  {
                val userLatitude : AddressBookNavigator = activity as AddressBookNavigator
                val exception : String = parcelData as String
                dialog.dismiss()
                // Turns on the loading state on the host's binding before the request starts.
                userLatitude.activity.mContentViewBinding.setLoading(true)
                val context: Context = userLatitude.activity
                // mainRetrofit must already be built elsewhere; !! throws if it is still null.
                val retrofit: Retrofit = ApiClient.RetrofitProvider.mainRetrofit!!
                val apiDetails = retrofit.create(ApiDetails::class.java)
                // Each request reads the store id and customer token fresh from shared
                // preferences. The store id falls back to "1" when it is absent.
                val storeId = context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!
                val customerToken = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("customerToken", "")!!
                // The String stored by the code-4 constructor is passed to deleteAddress as its
                // third argument.
                val needRefreshCart  = apiDetails.deleteAddress(storeId, customerToken, exception)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // Nothing is sent until subscribe. The observer gets both the navigator and its
                // activity.
                needRefreshCart.subscribe(DeleteAddressObserver(userLatitude,userLatitude.activity))
            }
            5 ->  {
                val userLatitude : LoginSubmitter = activity as LoginSubmitter
                val exception : LoginFormModel = parcelData as LoginFormModel
                dialog.dismiss()
                userLatitude.submitLogin(exception)
            }
            6 ->  {
                val userLatitude : WishListContext = activity as WishListContext
                val exception : WishListItem = parcelData as WishListItem
                dialog.dismiss()
                userLatitude.activity.mContentViewBinding.setLoading(true)
                val context: Context = userLatitude.activity
                // Only the item's id goes to the request. The whole item is handed to the callback
                // below.
                val itemId = exception.id
                val retrofit: Retrofit = ApiClient.RetrofitProvider.mainRetrofit!!
                val apiDetails = retrofit.create(ApiDetails::class.java)
                val storeId = context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!
                val customerToken = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("customerToken", "")!!
                val needRefreshCart = apiDetails.removeFromWishList(storeId,
                    customerToken,itemId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                needRefreshCart.subscribe(RemoveFromWishListCallback(userLatitude,exception,userLatitude.activity))
            }
            7 ->  {
                val userLatitude : CompareProductsPresenter = activity as CompareProductsPresenter
                val exception : String = parcelData as String
                dialog.dismiss()
                (userLatitude.context as CompareProductsActivity).mContentViewBinding.setLoading(true)
                // isRemoving is set before the request starts, so anything reading it while the
                // request runs sees true.
                userLatitude.isRemoving = true
                val context: Context = userLatitude.context
                val retrofit: Retrofit = ApiClient.RetrofitProvider.mainRetrofit!!
                val apiDetails = retrofit.create(ApiDetails::class.java)
                val storeId = context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!
                val customerToken = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("customerToken", "")!!
                val needRefreshCart = apiDetails.deleteFromCompareList(storeId, customerToken, exception)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // This request is built like the address and wish-list deletions. Its result goes
                // to RemoveFromCompareObserver with the presenter and its context.
                needRefreshCart.subscribe(RemoveFromCompareObserver(userLatitude,userLatitude.context))

            }
            else -> {
                // The else branch serves code 8. The constructors never produce any other code.
                val userLatitude : SignUpSubmitter = activity as SignUpSubmitter
                val exception : SignUpFormModel = parcelData as SignUpFormModel
                dialog.dismiss()
                userLatitude.submitSignUp(exception)
            }
        }
    }
}
