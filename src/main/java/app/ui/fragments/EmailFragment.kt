/*
 * Drives the cart sheet through one request path. onViewCreated starts refreshCart, and its
 * CartObserver either updates the activity's cart badge and rebinds every list through showCart,
 * or shows an error dialog. In that dialog, the HomeDialogClickListener index picks retry, close
 * or logout. contentViewBinding must be inflated in onCreateView before any refresh, because every
 * later step writes to it.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CartItemsAdapter
import app.adapter.CatalogProductAdapter
import app.adapter.PriceDetailsAdapter
import app.callbacks.CartController
import app.callbacks.CartPresenter
import app.databinding.CartFragmentBinding
import app.form.CartModel
import app.helpers.DeviceUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.observer.ApiClient
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The cart bottom sheet (fragment_cart_bottom_sheet): loads the cart (getCartDetails) and shows its
 * lines, totals, coupon and the products offered beside it. Its CartController sends the coupon,
 * update and empty-cart requests, its CartPresenter handles the lines' clicks; both call refreshCart
 * (or refreshData) after the server's cart changed. isRefreshing on the binding shows the progress
 * while a request runs, and the loading state posted from other threads is applied on the main thread.
 */
class EmailFragment : BaseBottomSheetFragment() {

    /**
     * DEFAULT_VALUE is a compile-time constant; defaultValue exposes the same 0 as a static field
     * for Java callers.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmField
        val defaultValue = DEFAULT_VALUE
    }

    lateinit var contentViewBinding: CartFragmentBinding

    /**
     * binding and cartViewModel both return contentViewBinding itself, so all three names reach
     * the same binding.
     */
    val binding: CartFragmentBinding get() = contentViewBinding

    val cartViewModel: CartFragmentBinding get() = contentViewBinding

    lateinit var presenter: CartPresenter

    /**
     * Observed with the view's lifecycle, so values set here reach setIsRefreshing only while the
     * view exists.
     */
    private val loadingState = MutableLiveData<Boolean>()

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_bottom_sheet, container, false)
        contentViewBinding.setHandler(CartController(this))
        presenter = CartPresenter(this)
        // The four discount shortcuts get indexes 0 to 3 in this order. Each id must exist in the
        // inflated layout, or the !! throws.
        val shortcuts = listOf(R.id.five_discount, R.id.ten_discount, R.id.twenty_discount, R.id.thirty_discount)
        shortcuts.forEachIndexed { index, id ->
            contentViewBinding.root.findViewById<View>(id)!!.setOnClickListener(CatalogNavClickListener(this, index))
        }
        return contentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingState.observe(viewLifecycleOwner) { contentViewBinding.setIsRefreshing(it) }
        // Runs on every view creation, so a sheet whose view is rebuilt fetches the cart again.
        refreshCart("0")
    }

    /** Loads the cart from the server; called on opening and after every change of the cart. */
    fun refreshCart(type: String) {
        // Progress is switched on here and switched off only in CartObserver's onNext or onError.
        contentViewBinding.setIsRefreshing(true)
        val context = requireContext()
        // getMainRetrofit must already be set up, or the !! throws. The request runs on the io
        // scheduler, and the answer is handled on the main thread.
        ApiClient.RetrofitProvider.getMainRetrofit()!!
            .create(ApiDetails::class.java)
            .getCartDetails(
                DeviceUtils.CheckoutUtils.getStoreId(context),
                DeviceUtils.CheckoutUtils.getCustomerToken(context),
                DeviceUtils.CheckoutUtils.getQuoteId(context),
                DeviceUtils.CheckoutUtils.getCurrencyCode(context))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(CartObserver())
    }

    fun refreshData(type: String) = refreshCart(type)

    /** The retry of the failed-load dialog (HomeDialogClickListener index 0). */
    fun onDialogConfirmed(type: String) = refreshCart(type)

    /**
     * Replaces all four adapters on each load, so the lists always show the latest cart. The
     * cross-sell row is laid out horizontally, with 3 passed to its adapter as given.
     */
    private fun showCart(cart: CartModel) {
        contentViewBinding.setViewModel(cart)
        contentViewBinding.cartItemsRv.adapter = CartItemsAdapter(presenter, cart.items)
        contentViewBinding.priceDetailsRv.adapter = PriceDetailsAdapter(requireContext(), cart.totals)
        contentViewBinding.rootLayout.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        contentViewBinding.rootLayout.adapter = CatalogProductAdapter(requireContext(), cart.crossSellList, 3)
    }

    /**
     * Inner, so its callbacks can reach the fragment. requireContext is called when refreshCart
     * creates the observer, while the fragment is attached.
     */
    inner class CartObserver : ResponseObserver<CartModel>(requireContext(), false) {
        override fun onNext(t: CartModel) {
            super.onNext(t)
            // The answer can arrive after the sheet has closed. Without this check, requireContext
            // would throw IllegalStateException on the detached fragment.
            if (!isAdded) return
            contentViewBinding.setIsRefreshing(false)
            val activity = requireContext() as BaseActivity
            // On success, the activity's cart count is updated before the lists are rebuilt.
            // Otherwise, the server's message is shown with a single OK button whose listener
            // index is 2 for otherError "customerNotExist" and 1 for anything else.
            if (t.success) {
                activity.updateCartCount(t.cartCount)
                showCart(t)
            } else {
                // an ended session logs the customer out and restarts the app (index 2)
                DialogHelper.showDialog(activity, getString(R.string.error), t.message, false, getString(R.string.ok),
                    HomeDialogClickListener(this@EmailFragment, if (t.otherError == "customerNotExist") 2 else 1), null, null)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (!isAdded) return
            contentViewBinding.setIsRefreshing(false)
            // A failed request gets two buttons: try again (index 0) and close (index 1).
            // ErrorMessages turns the throwable into the text shown.
            DialogHelper.showDialog(requireContext() as BaseActivity, getString(R.string.error),
                ErrorMessages.getErrorMessage(requireContext(), e), false, getString(R.string.try_again),
                HomeDialogClickListener(this@EmailFragment, 0), getString(R.string.close), HomeDialogClickListener(this@EmailFragment, 1))
        }
    }
}
