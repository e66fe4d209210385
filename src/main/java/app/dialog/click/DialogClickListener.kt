/*
 * Routes dialog button clicks to one of thirteen behaviours, chosen by a code fixed when the
 * listener is built. Each secondary constructor stores its owner with a matching code from 0 to
 * 12, and onClick casts the owner back to that type before acting on it. A branch either hands the
 * click to the owner, rebuilds or dismisses UI, or dismisses and starts a Retrofit call whose
 * RxJava result goes to a callback object on the main thread. The logout branch also wipes stored
 * customer data and restarts the app.
 */
package app.dialog.click

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.callbacks.AddEditAddressHelper
import app.callbacks.CartController
import app.callbacks.DeleteAccountObserver
import app.callbacks.EmptyCartCallback
import app.callbacks.ListHandler
import app.callbacks.LogoutObserver as LogoutSubscriber
import app.callbacks.MenuActionHandler
import app.callbacks.ProductActionHandler
import app.callbacks.ProductHolder
import app.checkout.AddressData
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.LoginAndSignUpActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.SignUpBottomSheetFragment
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import app.dashboard.HomeFragment
import app.ui.fragments.AppUpdateDialog
import app.observer.ApiClient

/**
 * Click listener shared by several dialogs.
 *
 * [kind] selects the branch to run and [target] holds the owner that branch acts on;
 * each secondary constructor sets the matching [kind] for its owner type.
 */
class DialogClickListener private constructor(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnClickListener {

    /**
     * The button index is forwarded only in branches 1, 5 and 6. Every other branch ignores which
     * button was pressed, so the same action runs for any button this listener is attached to.
     */
    override fun onClick(dialog: DialogInterface, button: Int) {
        // Because the primary constructor is private, kind only ever holds 0 to 12. The else
        // branch is therefore reached only by code 12, the ProductHolder owner.
        when (kind) {

            0 -> {
                val owner = target as ContentDialogFragment
                // Builds the content view with false and sets it on the fragment's dialog, if one
                // exists. The saved view state is reapplied only after the new view is in place,
                // and only when it is non-null.
                val view = owner.buildView(false)
                owner.dialog?.setContentView(view)
                val state = owner.viewState
                if (state != null) {
                    owner.applyViewState(state)
                }
            }

            1 -> LoginAndSignUpActivity.onDialogButtonClicked(target as LoginAndSignUpActivity, dialog, button)

            2 -> {
                val activity = target as MainActivity
                dialog.dismiss()
                // The dialog is dismissed before the store page is opened. 1014 is the request
                // code that returns to this activity's onActivityResult.
                activity.startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                    ),
                    1014
                )
            }

            3 -> {
                val dialogFragment = target as AppUpdateDialog
                try {
                    dialogFragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    dialogFragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                        )
                    )
                }
            }

            4 -> {
                val fragment = target as HomeFragment
                dialog.dismiss()
                // The refresh indicator is switched on before fetchHomePageData starts, so loading
                // is visible while the home data is requested again.
                fragment.getBinding().refreshLayout.isRefreshing = true
                fragment.fetchHomePageData()
            }

            5 -> LoginBottomSheetFragment.onRetryClicked(target as LoginBottomSheetFragment, dialog, button)

            6 -> SignUpBottomSheetFragment.onRetryClicked(target as SignUpBottomSheetFragment, dialog, button)

            7 -> {
                val handler = target as AddEditAddressHelper
                dialog.dismiss()
                // The dialog is dismissed before the activity that owns the address screen is
                // finished.
                handler.activity.finish()
            }

            8 -> {
                val controller = target as CartController
                dialog.dismiss()
                controller.fragment.getLoadingState().postValue(true)
                val ctx = controller.fragment.requireContext()
                // Empties the cart using the store id, the customer token and the quote id from
                // the mode 0 (private) preference files. Missing values fall back to "1", "" and
                // 0. The request runs on the IO scheduler, and EmptyCartCallback receives the
                // result on the main thread.
                ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java).emptyCart(
                    ctx.getSharedPreferences("configurationPreference", 0).getString("storeId", "1")!!,
                    ctx.getSharedPreferences("customerPreference", 0).getString("customerToken", "")!!,
                    ctx.getSharedPreferences("customerPreference", 0).getInt("quoteId", 0)
                ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(EmptyCartCallback(controller, controller.fragment.requireContext()))
            }

            9 -> {
                val handler = target as MenuActionHandler
                dialog.dismiss()
                val ctx = handler.fragment.requireContext()
                val apiDetails =
                    ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java)
                // The token is read into a local before the preferences are cleared below, so the
                // logout request still carries it even though the clear runs while the request is
                // in flight. fcmToken stays null when it was never stored.
                val customerToken =
                    ctx.getSharedPreferences("customerPreference", 0).getString("customerToken", "")!!
                val fcmToken =
                    ctx.getSharedPreferences("configurationPreference", 0).getString("fcmToken", null)
                apiDetails.logout(customerToken, fcmToken)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(LogoutSubscriber(handler.fragment.requireContext()))
                val ctx3 = handler.fragment.requireContext()
                val prefs = ctx3.getSharedPreferences("customerPreference", 0)
                val editor = prefs.edit()
                // Clears the entire customer preference file, which removes the token and quote id
                // that the other branches read.
                editor.clear()
                editor.apply()
                val ctx4 = handler.fragment.requireContext()
                // Runs after the clear, so the cached-address key ends up holding a Gson JSON copy
                // of a default AddressData rather than being missing.
                val empty = AddressData()
                ctx4.getSharedPreferences("customerPreference", 0)
                    .edit()
                    .putString("customerCachedNewAddress", Gson().toJson(empty))
                    .apply()
                // The fragment must be attached to a BaseActivity, whose shared mToast slot lets a
                // new toast replace the one already showing.
                val activity = handler.fragment.context as BaseActivity
                val message = handler.fragment.getString(R.string.logout_message)
                // An empty logout string skips the toast entirely, but restartApp still runs.
                if (message.length > 0) {
                    // Replace any toast still showing with the logout message
                    activity.mToast?.cancel()
                    activity.mToast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
                    activity.mToast!!.show()
                }
                handler.restartApp()
            }

            10 -> {
                val handler = target as ListHandler
                dialog.dismiss()
                // After dismissing, hasItems decides between showing the list and showing the
                // empty state.
                if (handler.hasItems) {
                    handler.showList()
                } else {
                    handler.showEmptyState()
                }
            }

            11 -> {
                val handler = target as ProductActionHandler
                dialog.dismiss()
                // When hosted in MainActivity, this branch only selects the account tab of the
                // bottom navigation. Any other context must be a BaseActivity, whose fragment
                // manager shows a new LoginBottomSheetFragment with an empty tag.
                if (handler.context is MainActivity) {
                    val mainActivity = handler.context as MainActivity
                    mainActivity.mContentViewBinding.bottomNav
                        .setSelectedItemId(R.id.navigation_account)
                } else {
                    LoginBottomSheetFragment().show(
                        (handler.context as BaseActivity).supportFragmentManager, ""
                    )
                }
            }

            else -> {
                val holder = target as ProductHolder
                dialog.dismiss()
                // Sends a delete request with the stored customer token, or "" when none is
                // stored, and DeleteAccountObserver receives the result on the main thread. Unlike
                // logout, nothing local is cleared here.
                val ctx = holder.product.requireContext()
                ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java)
                    .delete(ctx.getSharedPreferences("customerPreference", 0).getString("customerToken", "")!!)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(DeleteAccountObserver(holder, holder.product.requireContext()))
            }
        }
    }

    /**
     * Kotlin picks a constructor from the argument's declared type at the call site, not its
     * runtime class. So the stored code follows how the owner is typed where the listener is
     * created.
     */
    constructor(owner: ContentDialogFragment) : this(0, owner)

    constructor(owner: LoginAndSignUpActivity) : this(1, owner)

    constructor(owner: MainActivity) : this(2, owner)

    constructor(owner: AppUpdateDialog) : this(3, owner)

    constructor(owner: HomeFragment) : this(4, owner)

    constructor(owner: LoginBottomSheetFragment) : this(5, owner)

    constructor(owner: SignUpBottomSheetFragment) : this(6, owner)

    constructor(owner: AddEditAddressHelper) : this(7, owner)

    constructor(owner: CartController) : this(8, owner)

    constructor(owner: MenuActionHandler) : this(9, owner)

    constructor(owner: ListHandler) : this(10, owner)

    constructor(owner: ProductActionHandler) : this(11, owner)

    constructor(owner: ProductHolder) : this(12, owner)
}
