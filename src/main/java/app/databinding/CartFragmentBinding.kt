/*
 * Binds the cart screen's layout to a cart model, a CartController handler and a loading flag.
 * Mapped views are split: most go to the HomeFragmentBinding base by array slot, and the rest
 * become fields here. Each setter records what changed as a bit in dirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits and pushes only the affected values
 * into the views. Clicks from every listener come back through _internalCallbackOnClick, keyed by
 * the id the listener was built with, and reach the handler. Edits in the coupon field flow back
 * into the model through couponCallback, and every read or write of dirtyFlags is done under
 * synchronized(this).
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment
import com.twobegypt.android.R
import app.adapter.CartItemsAdapter
import app.callbacks.CartController
import app.callbacks.ScrollToViewTask
import com.twobegypt.android.generated.callback.OnClickListener
import app.dialog.click.DialogClickListener
import app.form.CartItem
import app.form.CartModel
import app.helpers.BindingAdapters
import app.helpers.DialogHelper
import app.helpers.UiUtils
import app.listeners2.DialogDismissListener2
import app.utils.ToastUtils

/**
 * The base receives views by their slot in the mapped array; slots 20–30 are fixed by viewsWithIds
 * below. The 1 is the count of observed local fields, matching the single cart model that
 * setViewModel registers in slot 0.
 */
open class CartFragmentBinding private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) : HomeFragmentBinding(component, root, 1, os[22] as LinearLayout?, os[0] as LinearLayoutCompat?, os[20] as RelativeLayout?, os[21] as RecyclerView?, os[15] as RecyclerView?, os[28] as LinearLayoutCompat?, os[8] as AppCompatTextView?, os[24] as ImageView?, os[23] as ImageView?, os[29] as LinearLayoutCompat?, os[12] as AppCompatTextView?, os[30] as RecyclerView?, os[16] as CardView?, os[11] as AppCompatTextView?, os[3] as NestedScrollView?, os[25] as ImageView?, os[27] as ImageView?, os[26] as ImageView?), OnClickListener.Listener {

	/**
	 * mapBindings walks the views under root and fills a 31-slot array; a view absent from the
	 * layout leaves its slot null, which makes the non-null casts in init throw.
	 */
	constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 31, null, viewsWithIds))

	// Writes the edited coupon text back into the model.
	val couponCallback: InverseBindingListener = object : InverseBindingListener {
		override fun onChange() {
			// When no model is bound the text is read but dropped, so edits made before
			// setViewModel stay only in the view.
			val couponCode = TextViewBindingAdapter.getTextString(couponCodeInput)
			val model = cartModel
			if (model != null) {
				model.couponCode = couponCode
			}
		}
	}
	/**
	 * Starts with every bit set until init's invalidateAll replaces it with 16; any nonzero value
	 * makes hasPendingBindings return true.
	 */
	var dirtyFlags: Long = -1

	/**
	 * Each listener forwards to _internalCallbackOnClick with the id it gets in init; all are
	 * created once and attached only during a full rebind (bit 0x10).
	 */
	val priceDetailsToggleListener: View.OnClickListener
	val refreshListener: View.OnClickListener
	val checkoutListener: View.OnClickListener
	val shippingToggleListener: View.OnClickListener
	val backListener: View.OnClickListener
	val applyCouponListener: View.OnClickListener
	val removeCouponListener: View.OnClickListener
	val updateCartListener: View.OnClickListener
	val wishListListener: View.OnClickListener
	val emptyCartListener: View.OnClickListener

	/**
	 * These views come straight from the mapped array in init rather than through the base class.
	 */
	val backButton: AppCompatImageView

	val applyCouponText: AppCompatTextView

	val errorText: TextView

	val couponAppliedText: AppCompatTextView

	val cartTotalText: AppCompatTextView

	val checkoutButton: MaterialButton

	val loadingProgress: ProgressBar

	val wishListButton: AppCompatTextView

	val itemCountText: AppCompatTextView

	val updateCartText: AppCompatTextView

	val clearCartButton: AppCompatTextView

	val applyCouponButton: AppCompatButton

	val couponCodeInput: AppCompatEditText

	// The base binding's names for the views and variables that this binding and the cart sheet's
	// classes read under other names.
	val blackFridayLayout: LinearLayout get() = root.findViewById<LinearLayout>(R.id.black_friday_discount_layout)!!
	val rootLayout: RecyclerView get() = categoryList
	val shippingToggleRow: AppCompatTextView get() = promoText
	val priceDetailsToggle: AppCompatTextView get() = cartCountView
	val checkoutHint: AppCompatTextView get() = searchHint
	val removeCouponButton: CardView get() = promoCard
	val itemsContainer: NestedScrollView get() = scrollView
	val shippingDetailsLayout: LinearLayoutCompat get() = searchContainer
	/**
	 * Unlike the getters around it, this copies the base view once, when the object is built.
	 */
	@JvmField val cartOfferTxt: LinearLayoutCompat = searchContainer
	val priceDetailsLayout: LinearLayoutCompat get() = cartContainer
	@JvmField val facebook: LinearLayoutCompat = cartContainer
	/**
	 * cartItemsRv, cartItemsList and recyclerView all return the same base bannerList view.
	 */
	val cartItemsRv: RecyclerView get() = bannerList
	val cartItemsList: RecyclerView get() = bannerList
	val recyclerView: RecyclerView get() = bannerList
	val priceDetailsRv: RecyclerView get() = productList
	/**
	 * The root view itself; executeBindings passes it to LanguageChecks.isCurrentLanguage when
	 * choosing the back icon.
	 */
	val languageCode: View get() = root
	val cartController: CartController? get() = handler
	/**
	 * cartModel, aHandler and bloading read and write the base binding's cart, handler and
	 * isRefreshing, so a value set under either name is shared.
	 */
	var cartModel: CartModel?
		get() = cart
		set(value) { cart = value }
	var aHandler: CartController?
		get() = handler
		set(value) { handler = value }
	var bloading: Boolean?
		get() = isRefreshing
		set(value) { isRefreshing = value }

	/**
	 * Routing the base setter through setLoading means that setting isRefreshing also marks bit
	 * 0x2 and requests a rebind.
	 */
	override fun setIsRefreshing(isRefreshing: Boolean?) = setLoading(isRefreshing)

	fun setIsLoading(loading: Boolean) = setLoading(loading)

	/**
	 * Every mapped view's tag is set to null, and only root gets a tag: this binding, under
	 * R.id.dataBinding.
	 */
	init {
		// blackFridayLayout runs findViewById on root each time it is read, and the !! throws if
		// the id is missing.
		this.blackFridayLayout.setTag(null)
		this.rootLayout.setTag(null)
		this.shippingToggleRow.setTag(null)
		this.backButton = os.get(1) as AppCompatImageView
		this.backButton.setTag(null)
		this.applyCouponText = os.get(10) as AppCompatTextView
		this.applyCouponText.setTag(null)
		this.errorText = os.get(13) as TextView
		this.errorText.setTag(null)
		this.couponAppliedText = os.get(14) as AppCompatTextView
		this.couponAppliedText.setTag(null)
		this.cartTotalText = os.get(17) as AppCompatTextView
		this.cartTotalText.setTag(null)
		this.checkoutButton = os.get(18) as MaterialButton
		this.checkoutButton.setTag(null)
		this.loadingProgress = os.get(19) as ProgressBar
		this.loadingProgress.setTag(null)
		this.wishListButton = os.get(2) as AppCompatTextView
		this.wishListButton.setTag(null)
		this.itemCountText = os.get(4) as AppCompatTextView
		this.itemCountText.setTag(null)
		this.updateCartText = os.get(5) as AppCompatTextView
		this.updateCartText.setTag(null)
		this.clearCartButton = os.get(6) as AppCompatTextView
		this.clearCartButton.setTag(null)
		this.applyCouponButton = os.get(7) as AppCompatButton
		this.applyCouponButton.setTag(null)
		this.couponCodeInput = os.get(9) as AppCompatEditText
		this.couponCodeInput.setTag(null)
		this.priceDetailsToggle.setTag(null)
		this.checkoutHint.setTag(null)
		this.removeCouponButton.setTag(null)
		this.itemsContainer.setTag(null)
		root.setTag(R.id.dataBinding, this)
		// These ids are the keys of the when in _internalCallbackOnClick, so each number must
		// match its branch there.
		this.priceDetailsToggleListener = OnClickListener(this, 9)
		this.refreshListener = OnClickListener(this, 5)
		this.checkoutListener = OnClickListener(this, 10)
		this.shippingToggleListener = OnClickListener(this, 6)
		this.backListener = OnClickListener(this, 1)
		this.applyCouponListener = OnClickListener(this, 7)
		this.wishListListener = OnClickListener(this, 2)
		this.removeCouponListener = OnClickListener(this, 8)
		this.updateCartListener = OnClickListener(this, 3)
		this.emptyCartListener = OnClickListener(this, 4)
		// Ends with a full rebind so that the first executeBindings attaches listeners and fills
		// every view.
		invalidateAll()
	}

	// The source id is the one each listener was created with in init.
	final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
		when (sourceId) {
			// Id 1 (back button) dismisses the cart. Every branch does nothing when no handler is
			// set, and unknown ids fall to the empty else.
			1 -> {
				val handler = aHandler
				if (handler != null) {
					handler.dismissCart()
				}
			}
			2 -> {
				val handler = aHandler
				if (handler != null) {
					// If the fragment's context is already MyWishListActivity, the fragment is
					// dismissed rather than that activity being started again.
					if (handler.fragment.context is MyWishListActivity) {
						handler.fragment.dismiss()
					} else {
						handler.fragment.startActivity(Intent(handler.fragment.context, MyWishListActivity::class.java))
					}
				}
			}
			3 -> {
				val handler = aHandler
				val model = cartModel
				// Both handler and model are needed here; the model's item ids and quantities are
				// passed together.
				if (handler != null && model != null) {
					handler.updateCart(model.itemIds, model.qtys)
				}
			}
			4 -> {
				val handler = aHandler
				if (handler != null) {
					val context = handler.fragment.context
					// The context is cast to BaseActivity, so a host of any other type throws
					// here. The yes button passes the handler to DialogClickListener, and cancel
					// uses DialogDismissListener2.placeholderCancel.
					DialogHelper.showDialog(context as BaseActivity, handler.fragment.getString(R.string.empty_shopping_cart),
						handler.fragment.getString(R.string.empty_shopping_cart_msg), false,
						handler.fragment.getString(R.string.yes), DialogClickListener(handler),
						handler.fragment.getString(R.string.cancel), DialogDismissListener2.placeholderCancel)
				}
			}
			// Id 5 is attached to applyCouponButton in executeBindings and, like id 1, only
			// dismisses the cart.
			5 -> {
				val handler = aHandler
				if (handler != null) {
					handler.dismissCart()
				}
			}
			6 -> {
				val handler = aHandler
				if (handler != null) {
					// Toggles the shipping details between 0 (View.VISIBLE) and 8 (View.GONE), and
					// flips the end-side arrow drawable to match.
					if (handler.fragment.binding.shippingDetailsLayout.getVisibility() == 0) {
						handler.fragment.binding.shippingDetailsLayout.setVisibility(8)
						val toggle = handler.fragment.binding.shippingToggleRow
						val context = handler.fragment.requireContext()
						toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
							ContextCompat.getDrawable(context, R.drawable.ic_down_arrow_grey_wrapper), null)
					} else {
						handler.fragment.binding.shippingDetailsLayout.setVisibility(0)
						val toggle = handler.fragment.binding.shippingToggleRow
						val context = handler.fragment.requireContext()
						toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
							ContextCompat.getDrawable(context, R.drawable.ic_up_arrow_grey_wrapper), null)
						// Only expanding posts ScrollToViewTask with 1, after 200 ms, on a Handler
						// bound to the current thread's Looper; collapsing never scrolls.
						Handler().postDelayed(ScrollToViewTask(handler, 1), 200L)
					}
				}
			}
			// Ids 7 and 8 both send the model's coupon code to applyCoupon: false comes from
			// applyCouponText and true from the remove-coupon card.
			7 -> {
				val handler = aHandler
				val model = cartModel
				if (handler != null && model != null) {
					handler.applyCoupon(model.couponCode, false)
				}
			}
			8 -> {
				val handler = aHandler
				val model = cartModel
				if (handler != null && model != null) {
					handler.applyCoupon(model.couponCode, true)
				}
			}
			9 -> {
				val handler = aHandler
				if (handler != null) {
					// Same toggle as id 6 but for the price details; ScrollToViewTask gets 0 here.
					if (handler.fragment.binding.priceDetailsLayout.getVisibility() == 0) {
						handler.fragment.binding.priceDetailsLayout.setVisibility(8)
						val toggle = handler.fragment.binding.priceDetailsToggle
						val context = handler.fragment.requireContext()
						toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
							ContextCompat.getDrawable(context, R.drawable.ic_down_arrow_grey_wrapper), null)
					} else {
						handler.fragment.binding.priceDetailsLayout.setVisibility(0)
						val toggle = handler.fragment.binding.priceDetailsToggle
						val context = handler.fragment.requireContext()
						toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
							ContextCompat.getDrawable(context, R.drawable.ic_up_arrow_grey_wrapper), null)
						Handler().postDelayed(ScrollToViewTask(handler, 0), 200L)
					}
				}
			}
			10 -> {
				val handler = aHandler
				if (handler != null) {
					// Checkout is blocked while any item has an unsaved quantity change. The cast
					// requires cartItemsRv to hold a CartItemsAdapter.
					val adapter = handler.fragment.binding.cartItemsRv.getAdapter()
					var qtyChanged = false
					for (item in (adapter as CartItemsAdapter).items) {
						if (item.isCartItemQtyChanged) {
							qtyChanged = true
							break
						}
					}
					if (qtyChanged) {
						val context = handler.fragment.requireContext()
						val message = handler.fragment.getString(R.string.error_update_cart_to_proceed)
						// An empty message shows nothing; otherwise the host activity's current
						// mToast, if any, is cancelled before ToastUtils.show.
						if (message.length > 0) {
							val activity = context as BaseActivity
							val mToast = activity.mToast
							if (mToast != null) {
								mToast.cancel()
							}
							ToastUtils.show(context, message, 1, activity)
						}
					} else {
						val context = handler.fragment.requireContext()
						// Login state is read from the private (mode 0) customerPreference file. A
						// missing loggedIn key counts as logged out and opens
						// LoginBottomSheetFragment on the child fragment manager.
						val sharedPreferences = context.getSharedPreferences("customerPreference", 0)
						if (sharedPreferences.getBoolean("loggedIn", false)) {
							val intent = Intent(handler.fragment.requireContext(), CheckoutActivity::class.java)
							val model = handler.fragment.binding.cartModel
							// The !! throws if no cart model is bound when a logged-in user taps
							// checkout.
							intent.putExtra("isVirtualCart", model!!.isVirtual)
							handler.fragment.startActivity(intent)
						} else {
							LoginBottomSheetFragment()
								.show(handler.fragment.childFragmentManager, "LoginBottomSheetFragment")
						}
					}
				}
			}
			else -> {
			}
		}
	}

	/**
	 * The flags are replaced rather than ORed with 0x10, which passes every test in
	 * executeBindings: listeners, icons and all values.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 16
		}
		requestRebind()
	}

	/**
	 * Returns true while any bit is set; executeBindings clears all of them at its start.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
			return false
		}
	}

	/**
	 * Only local field 0, the cart model, is observed. A whole-object change (fieldId 0) sets 0x1
	 * and field 14 sets 0x8. Any other field returns false, so no rebind is requested.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		if (localFieldId != 0) {
			return false
		}
		`object` as CartModel?
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 0x1
			}
		} else {
			if (fieldId != 14) {
				return false
			}
			synchronized(this) {
				dirtyFlags = dirtyFlags or 0x8
			}
		}
		return true
	}

	/**
	 * updateRegistration(0, ...) moves observation to the new model so that its field changes
	 * reach onFieldChange. Property ids 18, 24 and 38 are notified for model, handler and loading.
	 */
	override fun setViewModel(viewModel: CartModel?) {
		updateRegistration(0, viewModel)
		this.cartModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x1
		}
		notifyPropertyChanged(18)
		requestRebind()
	}

	/**
	 * Clicks read aHandler at the moment they happen, so a new handler takes effect from the next
	 * click.
	 */
	override fun setHandler(handler: CartController?) {
		this.aHandler = handler
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x4
		}
		notifyPropertyChanged(24)
		requestRebind()
	}

	/**
	 * Bit 0x2 drives only checkoutButton's enabled state and loadingProgress visibility.
	 */
	fun setLoading(loading: Boolean?) {
		this.bloading = loading
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x2
		}
		notifyPropertyChanged(38)
		requestRebind()
	}

	// Bit 0x1 is the cart model, 0x2 the loading state, 0x8 a model field and 0x10 a full rebind.
	public override fun executeBindings() {
		// Taking and clearing the flags under the lock means changes made during this pass set
		// fresh bits and schedule another pass.
		var flags: Long
		synchronized(this) {
			flags = dirtyFlags
			dirtyFlags = 0
		}
		val loading = bloading
		val model = cartModel
		var progressVisibility = 0
		var checkoutEnabled = false
		// Example: loading true gives progressVisibility 0 with checkout disabled; null unboxes to
		// false, so the bar is GONE (8) and checkout is enabled.
		if ((flags and 0x12L) != 0L) {
			val isLoading = ViewDataBinding.safeUnbox(loading)
			if ((flags and 0x12L) != 0L) {
				flags = flags or if (isLoading) 16777216L else 8388608L
			}
			progressVisibility = if (isLoading) 0 else 8
			checkoutEnabled = ViewDataBinding.safeUnbox(!isLoading)
		}
		var couponCode: String? = null
		var items: ArrayList<CartItem>? = null
		var hasModel = false
		var itemCount = 0
		var itemsLabel: String? = null
		var hasItems = false
		var itemsVisibility = 0
		var checkoutAllowed = false
		var cartTotal: String? = null
		var error: String? = null
		var applyCouponVisibility = 0
		var removeCouponVisibility = 0
		var errorVisibility = 0
		var couponEmpty = false
		// Bit 0x8 alone enters here but skips the inner 0x11 part, recomputing only
		// checkoutAllowed and the visibilities that follow from it.
		if ((flags and 0x19L) != 0L) {
			if ((flags and 0x11L) != 0L) {
				if (model != null) {
					couponCode = model.couponCode
					items = model.items
					cartTotal = model.cartTotal
					error = model.error
				}
				hasModel = model != null
				if ((flags and 0x11L) != 0L) {
					// Bit 0x400, set only when a model exists, gates the cross-sell size check
					// below.
					flags = flags or if (hasModel) 0x400L else 0x200L
				}
				// A null code counts as not empty. Example: "" gives apply row 0, remove card 8
				// and a focusable input, while any applied code reverses all three.
				couponEmpty = if (couponCode != null) couponCode.isEmpty() else false
				if ((flags and 0x11L) != 0L) {
					flags = if (couponEmpty) {
						flags or 0x400000L or 67108864L
					} else {
						flags or 0x200000L or 33554432L
					}
				}
				itemCount = if (items != null) items.size else 0
				applyCouponVisibility = if (couponEmpty) 0 else 8
				removeCouponVisibility = if (couponEmpty) 8 else 0
				// Formats R.string.x_items with the count; for example, three items pass 3, and a
				// missing model or list passes 0.
				itemsLabel = itemCountText.getResources().getString(R.string.x_items, itemCount)
				hasItems = itemCount > 0
				if ((flags and 0x11L) != 0L) {
					flags = flags or if (hasItems) 0x100000L else 0x80000L
				}
				// An empty cart hides the items container with GONE (8).
				itemsVisibility = if (hasItems) 0 else 8
			}
			checkoutAllowed = if (model != null) model.isCheckoutAllowed else false
			if ((flags and 0x19L) != 0L) {
				flags = if (checkoutAllowed) {
					// Bit 0x1000 (checkout allowed) makes the later block recount items from the
					// model, which a lone 0x8 pass would otherwise leave at zero.
					flags or 0x100L or 0x1000L
				} else {
					flags or 0x80L or 0x800L
				}
			}
			// The error text shows exactly when checkout is not allowed, and a missing model
			// counts as not allowed.
			errorVisibility = if (checkoutAllowed) 8 else 0
		}
		if ((flags and 0x10L) != 0L) {
			if ((flags and 0x10L) != 0L) {
				flags = flags or if (LanguageChecks.isCurrentLanguage(languageCode, "ar")) 65536L else 32768L
			}
			if ((flags and 0x10L) != 0L) {
				flags = flags or if (LanguageChecks.isCurrentLanguage(languageCode, "ar") || LanguageChecks.isCurrentLanguage(languageCode, "ar-EG")) 64L else 32L
			}
		}
		var hasCrossSell = false
		// hasCrossSell is true only when the model's crossSellList holds at least one entry.
		if ((flags and 0x400L) != 0L) {
			val crossSellList = if (model != null) model.crossSellList else null
			hasCrossSell = (if (crossSellList != null) crossSellList.size else 0) > 0
		}
		if ((flags and 0x1000L) != 0L) {
			if (model != null) {
				items = model.items
			}
			// With no model, the earlier items value is kept, and if that is null it falls back to
			// itemCount.
			hasItems = (if (items != null) items.size else itemCount) > 0
			if ((flags and 0x11L) != 0L) {
				flags = flags or if (hasItems) 0x100000L else 0x80000L
			}
		}
		var crossSellVisibility = 0
		if ((flags and 0x11L) != 0L) {
			if (!hasModel) {
				hasCrossSell = false
			}
			if ((flags and 0x11L) != 0L) {
				flags = flags or if (hasCrossSell) 262144L else 131072L
			}
			crossSellVisibility = if (hasCrossSell) 0 else 8
		}
		var checkoutHintVisibility = 0
		if ((flags and 0x19L) != 0L) {
			// The checkout hint shows only when checkout is allowed and the cart has items;
			// allowed with 0 items gives GONE.
			if (!checkoutAllowed) {
				hasItems = false
			}
			if ((flags and 0x19L) != 0L) {
				flags = flags or if (hasItems) 16384L else 8192L
			}
			checkoutHintVisibility = if (hasItems) 0 else 8
		}
		if ((flags and 0x10L) != 0L) {
			// Full-rebind-only work: sets blackFridayLayout's height to the screen height,
			// attaches every click listener and picks the back icon.
			BindingAdapters.setHeight(blackFridayLayout, UiUtils.screenHeight)
			shippingToggleRow.setOnClickListener(shippingToggleListener)
			backButton.setOnClickListener(backListener)
			val context: Context
			val backIcon: Int
			// Either ar or ar-EG selects ic_back_right; any other language gets ic_back_left.
			if (LanguageChecks.isCurrentLanguage(languageCode, "ar") || LanguageChecks.isCurrentLanguage(languageCode, "ar-EG")) {
				context = backButton.getContext()
				backIcon = R.drawable.ic_back_right
			} else {
				context = backButton.getContext()
				backIcon = R.drawable.ic_back_left
			}
			backButton.setImageDrawable(AppCompatResources.getDrawable(context, backIcon))
			applyCouponText.setOnClickListener(applyCouponListener)
			checkoutButton.setOnClickListener(checkoutListener)
			wishListButton.setOnClickListener(wishListListener)
			updateCartText.setOnClickListener(updateCartListener)
			clearCartButton.setOnClickListener(emptyCartListener)
			applyCouponButton.setOnClickListener(refreshListener)
			// Installs couponCallback as the inverse listener, so each edit runs onChange and
			// writes the text into the model.
			TextViewBindingAdapter.setTextWatcher(couponCodeInput, null, null, null, couponCallback)
			priceDetailsToggle.setOnClickListener(priceDetailsToggleListener)
			removeCouponButton.setOnClickListener(removeCouponListener)
		}
		if ((flags and 0x11L) != 0L) {
			// rootLayout and couponAppliedText both follow crossSellVisibility.
			rootLayout.setVisibility(crossSellVisibility)
			applyCouponText.setVisibility(applyCouponVisibility)
			TextViewBindingAdapter.setText(errorText, error)
			couponAppliedText.setVisibility(crossSellVisibility)
			TextViewBindingAdapter.setText(cartTotalText, cartTotal)
			TextViewBindingAdapter.setText(itemCountText, itemsLabel)
			// Focus is allowed only while the code is empty; a null code leaves the input
			// unfocusable.
			couponCodeInput.setFocusable(couponEmpty)
			couponCodeInput.setFocusableInTouchMode(couponEmpty)
			TextViewBindingAdapter.setText(couponCodeInput, couponCode)
			removeCouponButton.setVisibility(removeCouponVisibility)
			itemsContainer.setVisibility(itemsVisibility)
		}
		if ((flags and 0x19L) != 0L) {
			// These also run for a lone 0x8, refreshing the error and hint visibility without
			// touching any text.
			errorText.setVisibility(errorVisibility)
			checkoutHint.setVisibility(checkoutHintVisibility)
		}
		if ((flags and 0x12L) != 0L) {
			checkoutButton.setEnabled(checkoutEnabled)
			loadingProgress.setVisibility(progressVisibility)
		}
	}

	/**
	 * Gives each listed view id a fixed slot (20–30) in the array mapBindings returns; the primary
	 * constructor passes all eleven to the base class by those slots.
	 */
	companion object {
		@JvmField
		val viewsWithIds = SparseIntArray()

		init {
			viewsWithIds.put(R.id.cart_heading, 20)
			viewsWithIds.put(R.id.cart_items_rv, 21)
			viewsWithIds.put(R.id.black_friday_discount_layout, 22)
			viewsWithIds.put(R.id.pre_discount, 23)
			viewsWithIds.put(R.id.five_discount, 24)
			viewsWithIds.put(R.id.ten_discount, 25)
			viewsWithIds.put(R.id.twenty_discount, 26)
			viewsWithIds.put(R.id.thirty_discount, 27)
			viewsWithIds.put(R.id.discount_code, 28)
			viewsWithIds.put(R.id.price_details, 29)
			viewsWithIds.put(R.id.price_details_rv, 30)
		}
	}
}
