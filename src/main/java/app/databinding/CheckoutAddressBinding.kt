/*
 * Binds the checkout address and shipping screen. It maps the inflated layout's views, reads an
 * address model, a cart model and two boolean flags, and sets text, visibility and click listeners
 * from them. Each setter and each observed field change ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits and refreshes only the view groups
 * whose mask overlaps them. Clicks go through numbered OnClickListener instances into
 * _internalCallbackOnClick, which either calls a handler navigation method or, for the
 * add-new-address button, checks the selection before applying the shipping method on the checkout
 * activity.
 */
package app.databinding

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks.AddressNavigator
import app.helpers.UiUtils
import app.ui.fragments.ShippingInfoFragment
import app.utils.ToastUtils
import cart2.CartData
import cart2.CheckoutAddressInfo
import cart2.OptionItem
import cart2.PickupLocation
import cart2.ShippingMethod
import com.airbnb.lottie.LottieAnimationView
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.twobegypt.android.R
import com.twobegypt.android.generated.callback.OnClickListener

/**
 * The private constructor receives the array of views mapped from the layout, indexed by position.
 * It passes the base binding its slots and casts the rest into this class's fields in init. The 3
 * is the count of observed objects, matching local field ids 0 to 2 in onFieldChange.
 */
class CheckoutAddressBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ProductFilterBinding(bindingComponent, root, 3, os[14] as AppCompatTextView, os[19] as LottieAnimationView, os[13] as AppCompatTextView, os[8] as AppCompatTextView, os[0] as RelativeLayout, os[21] as AppCompatSpinner, os[16] as CardView, os[20] as AppCompatTextView, os[3] as NestedScrollView, os[9] as LinearLayout, os[7] as RadioGroup, os[22] as AppCompatTextView, os[11] as AppCompatTextView), OnClickListener.Listener {
  /**
   * Pending-change bits: 1 and 64 for the selected address's fields, 2 for the address model, 4
   * for the cart model, 8 for loading, 16 for empty, 32 for the handler, and 128 for full
   * invalidation. Higher bits exist only inside executeBindings, where they record which branch
   * each derived value took. The initial -1 is replaced by 128 when init calls invalidateAll.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  /**
   * Each listener carries a source id, set in init, that selects its branch in
   * _internalCallbackOnClick.
   */
  @JvmField
  val addAddressListener: View.OnClickListener
  @JvmField
  val addressItemListener: View.OnClickListener
  @JvmField
  val editAddressListener: View.OnClickListener
  @JvmField
  val pickupListener: View.OnClickListener
  @JvmField
  val placeOrderListener: View.OnClickListener
  @JvmField
  val shippingListener: View.OnClickListener

  @JvmField
  val mainContainer: LinearLayoutCompat

  @JvmField
  val addNewAddressButton: AppCompatTextView

  @JvmField
  val addressContainer: RelativeLayout

  @JvmField
  val addressLabel: AppCompatTextView

  @JvmField
  val closeIcon: AppCompatImageView

  @JvmField
  val dividerView: View

  @JvmField
  val placeOrderButton: AppCompatButton

  @JvmField
  val pickupNoticeText: AppCompatTextView

  @JvmField
  val shippingMethodContainer: LinearLayout

  @JvmField
  val shippingTotalText: AppCompatTextView

  /**
   * Maps 23 views from root, using sViewsWithIds to put views that have ids but no expressions at
   * slots 19 to 22, then delegates to the private constructor.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds))

  // The base binding's names for the views this binding reads under other names.
  val editAddressButton: AppCompatTextView get() = countText
  val emptyAddressView: AppCompatTextView get() = sortText
  val addressCard: CardView get() = cardView
  val noAddressView: CardView get() = cardView
  val addressScrollView: NestedScrollView get() = scrollView
  val shippingPlaceholderView: AppCompatTextView get() = filterText
  val shippingMethodGroup: RadioGroup get() = radioGroup
  /**
   * Looked up on every access rather than stored, and the !! makes a missing rd_address view
   * throw.
   */
  val shippingAddressText: TextView get() = root.findViewById<TextView>(R.id.rd_address)!!

  /**
   * Clears the tag on every mapped view and tags the root with this binding so the binding can be
   * found from the view. The listeners must exist before the first executeBindings attaches them,
   * so invalidateAll comes last.
   */
  init {
    this.titleView.tag = null
    this.editAddressButton.tag = null
    this.emptyAddressView.tag = null
    this.addressCard.tag = null
    this.mainContainer = os[1] as LinearLayoutCompat
    this.mainContainer.tag = null
    this.addressContainer = os[10] as RelativeLayout
    this.addressContainer.tag = null
    this.closeIcon = os[12] as AppCompatImageView
    this.closeIcon.tag = null
    this.shippingMethodContainer = os[15] as LinearLayout
    this.shippingMethodContainer.tag = null
    this.addressLabel = os[17] as AppCompatTextView
    this.addressLabel.tag = null
    this.addNewAddressButton = os[18] as AppCompatTextView
    this.addNewAddressButton.tag = null
    this.placeOrderButton = os[2] as AppCompatButton
    this.placeOrderButton.tag = null
    this.shippingTotalText = os[4] as AppCompatTextView
    this.shippingTotalText.tag = null
    this.dividerView = os[5] as View
    this.dividerView.tag = null
    this.pickupNoticeText = os[6] as AppCompatTextView
    this.pickupNoticeText.tag = null
    this.noAddressView.tag = null
    this.addressScrollView.tag = null
    this.shippingPlaceholderView.tag = null
    this.shippingMethodGroup.tag = null
    this.shippingAddressText.tag = null
    root.setTag(R.id.dataBinding, this)
    // Source ids: 1 place-order button, 2 address container, 3 close icon, 4 edit button, 5 title
    // view, 6 add-new-address button.
    this.addAddressListener = OnClickListener(this, 6)
    this.addressItemListener = OnClickListener(this, 2)
    this.shippingListener = OnClickListener(this, 3)
    this.editAddressListener = OnClickListener(this, 4)
    this.pickupListener = OnClickListener(this, 5)
    this.placeOrderListener = OnClickListener(this, 1)
    // Sets only bit 128 and schedules a rebind. Bit 128 is in every mask in executeBindings, so
    // the first pass refreshes every view.
    invalidateAll()
  }

  // Recomputes only the views whose inputs are marked dirty; the extra bits record
  // which branch of each derived value was taken.
  @SuppressLint("RestrictedApi")
  protected override fun executeBindings() {
    // Copies and clears the pending bits under the lock. A setter that runs while views update
    // then marks bits for the next pass instead of having them lost.
    var dirtyFlags: Long = 0L
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val isLoading: Boolean? = this.isLoading
    val categoryModel: CheckoutAddressInfo? = this.categoryModel
    val sortModel: CartData? = this.sortModel
    val isEmpty: Boolean? = this.isEmpty
    var dataLocations: ArrayList<PickupLocation>? = null
    var hideAddressContainer = true
    var size: Int = 0
    var addressButtonText: String? = null
    var addressVisibility: Int = 0
    var categoryShippingAddress: OptionItem? = null
    var categoryModelIsNull = false
    var categoryModelNotNull = false
    var addressValue: String? = null
    // 0xdb covers every input bit except the cart (4) and the handler (32), which means anything
    // that can change an address-side value.
    if ((dirtyFlags and 0xdbL) != 0L) {
      // Recomputed on full invalidation or a new address model (0x82). Example: addressData with 3
      // entries gives size 3, so the edit button becomes VISIBLE (0); a null model or null list
      // gives size 0 and GONE (8).
      if ((dirtyFlags and 0x82L) != 0L) {
        var categoryAddressData: ArrayList<OptionItem>? = null
        var categoryHasNewAddress: Boolean? = false
        if (categoryModel != null) {
          categoryAddressData = categoryModel.addressData
          categoryHasNewAddress = categoryModel.hasNewAddress
        }
        if (categoryAddressData != null) {
          size = categoryAddressData.size
        } else {
          size = 0
        }
        val hasNewAddress = ViewDataBinding.safeUnbox(categoryHasNewAddress)
        if ((dirtyFlags and 0x82L) != 0L) {
          dirtyFlags = dirtyFlags or (if (hasNewAddress) 0x80000000L else 0x40000000L)
        }
        val hasAddresses = size > 0
        // safeUnbox turns a null flag into false, so a null model, or a null hasNewAddress, shows
        // the new-address string on the title view.
        if (hasNewAddress) {
          addressButtonText = this.titleView.resources.getString(R.string.edit_address)
        } else {
          addressButtonText = this.titleView.resources.getString(R.string.new_address)
        }
        if ((dirtyFlags and 0x82L) != 0L) {
          dirtyFlags = dirtyFlags or (if (hasAddresses) 0x800L else 0x400L)
        }
        if (hasAddresses) {
          addressVisibility = 0
        } else {
          addressVisibility = 8
        }
      }
      // 0xc3 adds both selected-address field bits (1 and 64), so edits inside the selected
      // OptionItem also refresh the address container and its text.
      if ((dirtyFlags and 0xc3L) != 0L) {
        if (categoryModel != null) {
          categoryShippingAddress = categoryModel.selectedAddressData
        }
        // Registers the current selected address as observed object 0, so its field notifications
        // reach onChangeCategoryModelSelectedAddressData. Passing null drops the earlier
        // registration.
        updateRegistration(0, categoryShippingAddress)
        categoryModelIsNull = categoryModel == null
        // Bits 0x100000 and 0x100000000 mark a non-null model. They gate noAddresses and
        // hideMainContainer below.
        if ((dirtyFlags and 0x82L) != 0L) {
          if (categoryModelIsNull) {
            dirtyFlags = dirtyFlags or 0x200000L or 0x200000000L
          } else {
            dirtyFlags = dirtyFlags or 0x100000L or 0x100000000L
          }
        }
        if ((dirtyFlags and 0xc3L) != 0L) {
          dirtyFlags = dirtyFlags or (if (categoryModelIsNull) 0x2000000000000L else 0x1000000000000L)
        }
        if (categoryShippingAddress != null) {
          addressValue = categoryShippingAddress.value
        }
      }
      // Bits 0x2000000 and 0x8000000000 mark a non-null model, so isEmpty and isLoading are
      // unboxed only when the model exists.
      if ((dirtyFlags and 0x9aL) != 0L) {
        categoryModelNotNull = categoryModel != null
        if ((dirtyFlags and 0x92L) != 0L) {
          dirtyFlags = dirtyFlags or (if (categoryModelNotNull) 0x2000000L else 0x1000000L)
        }
        if ((dirtyFlags and 0x8aL) != 0L) {
          dirtyFlags = dirtyFlags or (if (categoryModelNotNull) 0x8000000000L else 0x4000000000L)
        }
      }
    }
    var sortModelNotNull = false
    var sortModelIsNull = false
    var cartTotal: String? = null
    var cartTotalVisibility = 0
    // cartTotal feeds addressLabel, and a null cart hides both shippingTotalText and dividerView.
    if ((dirtyFlags and 0x84L) != 0L) {
      sortModelNotNull = sortModel != null
      sortModelIsNull = sortModel == null
      dirtyFlags = dirtyFlags or (if (sortModelNotNull) 0x800000L else 0x400000L)
      if ((dirtyFlags and 0x84L) != 0L) {
        if (sortModelIsNull) {
          dirtyFlags = dirtyFlags or 0x2000L or 0x20000L or 0x800000000L
        } else {
          dirtyFlags = dirtyFlags or 0x1000L or 0x10000L or 0x400000000L
        }
      }
      cartTotal = if (sortModel != null) sortModel.cartTotal else null
      cartTotalVisibility = if (sortModelIsNull) 8 else 0
    }
    var hasShippingMethods = false
    var hidePickupNotice = false
    var hideShippingMethods = false
    // The count comes from the cart's shippingMethods and is 0 when either is null. The hide flags
    // can turn true here only for a non-null cart (bits 0x10000 and 0x1000). Example: 2 methods
    // hides pickupNoticeText and shows shippingMethodGroup, while 0 methods does the reverse.
    if ((dirtyFlags and 0x411000L) != 0L) {
      var shippingMethods: ArrayList<ShippingMethod>? = null
      if (sortModel != null) {
        shippingMethods = sortModel.shippingMethods
      }
      val shippingMethodCount = if (shippingMethods != null) shippingMethods.size else 0
      hasShippingMethods = (dirtyFlags and 0x400000L) != 0L && shippingMethodCount > 0
      hidePickupNotice = (dirtyFlags and 0x10000L) != 0L && shippingMethodCount != 0
      hideShippingMethods = (dirtyFlags and 0x1000L) != 0L && shippingMethodCount == 0
    }
    var isLoadingValue = false
    if ((dirtyFlags and 0x8000000000L) != 0L) {
      isLoadingValue = ViewDataBinding.safeUnbox(isLoading)
    }
    // These flags test branch bits recorded earlier. With a non-null model and 2 addresses,
    // hideMainContainer is true and noAddresses is false.
    var hideMainContainer = (dirtyFlags and 0x100000000L) != 0L && size != 0
    var noSelectedAddress = (dirtyFlags and 0x1000000000000L) != 0L && categoryShippingAddress == null
    var noAddresses = (dirtyFlags and 0x100000L) != 0L && size == 0
    var isEmptyValue = false
    if ((dirtyFlags and 0x2000000L) != 0L) {
      isEmptyValue = ViewDataBinding.safeUnbox(isEmpty)
    }
    var shippingMethodGroupVisibility = 0
    var pickupNoticeVisibility = 0
    // A null cart forces both the shipping group and the pickup notice to GONE. A non-null cart
    // sets hasShippingMethods whatever the method count, which lets the locations check below run.
    if ((dirtyFlags and 0x84L) != 0L) {
      if (sortModelIsNull) {
        hideShippingMethods = true
      }
      if (sortModelIsNull) {
        hidePickupNotice = true
      }
      if (sortModelNotNull) {
        hasShippingMethods = true
      }
      dirtyFlags = dirtyFlags or (if (hideShippingMethods) 0x8000000L else 0x4000000L)
      if ((dirtyFlags and 0x84L) != 0L) {
        dirtyFlags = dirtyFlags or (if (hidePickupNotice) 0x800000000000L else 0x400000000000L)
      }
      if ((dirtyFlags and 0x84L) != 0L) {
        dirtyFlags = dirtyFlags or (if (hasShippingMethods) 0x20000000000L else 0x10000000000L)
      }
      shippingMethodGroupVisibility = if (hideShippingMethods) 8 else 0
      pickupNoticeVisibility = if (hidePickupNotice) 8 else 0
    } else {
      hasShippingMethods = false
    }
    var noAddressVisibility = 0
    var mainContainerVisibility = 0
    // A null model hides mainContainer, noAddressView and addressScrollView together. Example: a
    // non-null model with 0 addresses keeps mainContainer visible and hides noAddressView and the
    // scroll view.
    if ((dirtyFlags and 0x82L) != 0L) {
      if (categoryModelIsNull) {
        noAddresses = true
      }
      if (categoryModelIsNull) {
        hideMainContainer = true
      }
      dirtyFlags = dirtyFlags or (if (noAddresses) 0x80000000000L else 0x40000000000L)
      if ((dirtyFlags and 0x82L) != 0L) {
        dirtyFlags = dirtyFlags or (if (hideMainContainer) 0x200000000000L else 0x100000000000L)
      }
      noAddressVisibility = if (noAddresses) 8 else 0
      mainContainerVisibility = if (hideMainContainer) 8 else 0
    }
    var shippingMethodContainerVisibility = 0
    // shippingMethodContainer is VISIBLE only when the model is non-null and isEmpty is true. A
    // null isEmpty unboxes to false and hides it.
    if ((dirtyFlags and 0x92L) != 0L) {
      if (!categoryModelNotNull) {
        isEmptyValue = false
      }
      dirtyFlags = dirtyFlags or (if (isEmptyValue) 0x20000000L else 0x10000000L)
      shippingMethodContainerVisibility = if (!isEmptyValue) 8 else 0
    }
    var placeholderVisibility = 0
    // The same rule applies to the placeholder with isLoading: it is visible only while loading
    // and with a non-null model.
    if ((dirtyFlags and 0x8aL) != 0L) {
      if (!categoryModelNotNull) {
        isLoadingValue = false
      }
      dirtyFlags = dirtyFlags or (if (isLoadingValue) 0x80000L else 0x40000L)
      placeholderVisibility = if (!isLoadingValue) 8 else 0
    }
    // A null model counts as no selected address. That leaves hideAddressContainer at its default
    // of true.
    if ((dirtyFlags and 0xc3L) != 0L) {
      if (categoryModelIsNull) {
        noSelectedAddress = true
      }
      dirtyFlags = dirtyFlags or (if (noSelectedAddress) 0x200L else 0x100L)
    } else {
      noSelectedAddress = false
    }
    var locationsEmpty = false
    // Locations are read only after a non-null cart set bit 0x20000000000. A null locations list
    // counts as not empty.
    if ((dirtyFlags and 0x20000000000L) != 0L) {
      if (sortModel != null) {
        dataLocations = sortModel.locations
      }
      locationsEmpty = if (dataLocations != null) dataLocations.isEmpty() else false
    }
    // Bit 0x100 means a selected address exists, and only then can an empty value hide the
    // container.
    val addressValueEmpty = (dirtyFlags and 0x100L) != 0L && addressValue != null && addressValue.isEmpty()
    var addressContainerVisibility = 0
    // Example: a selected address with an empty value hides addressContainer, a non-empty or null
    // value shows it, and no selected address hides it.
    if ((dirtyFlags and 0xc3L) != 0L) {
      if (!noSelectedAddress) {
        hideAddressContainer = addressValueEmpty
      }
      dirtyFlags = dirtyFlags or (if (hideAddressContainer) 0x2000000000L else 0x1000000000L)
      addressContainerVisibility = if (hideAddressContainer) 8 else 0
    }
    var emptyAddressVisibility = 0
    // emptyAddressView is VISIBLE only when the cart exists and its locations list is empty;
    // otherwise it is GONE.
    if ((dirtyFlags and 0x84L) != 0L) {
      if (!hasShippingMethods) {
        locationsEmpty = false
      }
      dirtyFlags = dirtyFlags or (if (locationsEmpty) 0x8000L else 0x4000L)
      emptyAddressVisibility = if (locationsEmpty) 0 else 8
    }
    // Listeners are attached only on full invalidation, since the listener objects are fixed in
    // init.
    if ((dirtyFlags and 0x80L) != 0L) {
      this.titleView.setOnClickListener(this.pickupListener)
      this.editAddressButton.setOnClickListener(this.editAddressListener)
      this.addressContainer.setOnClickListener(this.addressItemListener)
      this.closeIcon.setOnClickListener(this.shippingListener)
      this.addNewAddressButton.setOnClickListener(this.addAddressListener)
      this.placeOrderButton.setOnClickListener(this.placeOrderListener)
    }
    if ((dirtyFlags and 0x82L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, addressButtonText)
      this.editAddressButton.setVisibility(addressVisibility)
      this.mainContainer.setVisibility(mainContainerVisibility)
      this.noAddressView.setVisibility(noAddressVisibility)
      this.addressScrollView.setVisibility(noAddressVisibility)
    }
    if ((dirtyFlags and 0x84L) != 0L) {
      this.emptyAddressView.setVisibility(emptyAddressVisibility)
      TextViewBindingAdapter.setText(this.addressLabel, cartTotal)
      this.shippingTotalText.setVisibility(cartTotalVisibility)
      this.dividerView.setVisibility(cartTotalVisibility)
      this.pickupNoticeText.setVisibility(pickupNoticeVisibility)
      this.shippingMethodGroup.setVisibility(shippingMethodGroupVisibility)
    }
    // A null addressValue leaves the previous text in place. The value is parsed as HTML: API 24
    // and later use the flags overload, and older platforms have only the single-argument one.
    if ((dirtyFlags and 0xc3L) != 0L) {
      this.addressContainer.setVisibility(addressContainerVisibility)
      val textView: TextView = this.shippingAddressText
      if (addressValue != null) {
        if (Build.VERSION.SDK_INT >= 24) {
          textView.setText(Html.fromHtml(addressValue, 0))
        } else {
          textView.setText(Html.fromHtml(addressValue))
        }
      }
    }
    if ((dirtyFlags and 0x92L) != 0L) {
      this.shippingMethodContainer.setVisibility(shippingMethodContainerVisibility)
    }
    if ((dirtyFlags and 0x8aL) != 0L) {
      this.shippingPlaceholderView.setVisibility(placeholderVisibility)
    }
  }

  /**
   * Reports any pending bit. This includes handler bit 32, even though executeBindings refreshes
   * no view for it.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 128L
    }
    requestRebind()
  }

  /**
   * Routes change notifications from the three registered observables to their handlers. A true
   * result marks the binding for a rebind.
   */
  @SuppressLint("RestrictedApi")
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> return onChangeCategoryModelSelectedAddressData(`object` as OptionItem?, fieldId)
      1 -> return onChangeCategoryModel(`object` as CheckoutAddressInfo?, fieldId)
      2 -> return onChangeSortModel(`object` as CartData?, fieldId)
      else -> return false
    }
  }

  /**
   * Registers the model as observed object 1 so its own changes keep arriving, then marks bit 2
   * and schedules a rebind.
   */
  override fun setCategoryModel(categoryModel: CheckoutAddressInfo?) {
    updateRegistration(1, categoryModel)
    this.mCategoryModel = categoryModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 2L
    }
    notifyPropertyChanged(18)
    super.requestRebind()
  }

  /**
   * Bit 32 is in no mask of executeBindings, because clicks read the handler only when they
   * happen.
   */
  public override fun setHandler(handler: AddressNavigator?) {
    this.mHandler = handler
    synchronized(this) {
      dirtyFlags = dirtyFlags or 32L
    }
    notifyPropertyChanged(24)
    super.requestRebind()
  }

  override fun setIsEmpty(isEmpty: Boolean?) {
    this.mIsEmpty = isEmpty
    synchronized(this) {
      dirtyFlags = dirtyFlags or 16L
    }
    notifyPropertyChanged(43)
    super.requestRebind()
  }

  override fun setIsLoading(isLoading: Boolean?) {
    this.mIsLoading = isLoading
    synchronized(this) {
      dirtyFlags = dirtyFlags or 8L
    }
    notifyPropertyChanged(55)
    super.requestRebind()
  }

  /**
   * Registers the cart as observed object 2 and marks bit 4, which refreshes every cart-dependent
   * view.
   */
  override fun setSortModel(sortModel: CartData?) {
    updateRegistration(2, sortModel)
    this.mSortModel = sortModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 4L
    }
    notifyPropertyChanged(56)
    super.requestRebind()
  }

  /**
   * Dispatches by the source id assigned in init. Ids 1 to 5 only call a navigation method on the
   * handler and do nothing when it is null. Example: the place-order button carries id 1 and so
   * calls openAddressEdit, and the edit button (id 4) calls openAddressList.
   */
  override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
    when(sourceId) {
      1 -> {
        val handler_placeOrder: AddressNavigator? = this.handler
        if (handler_placeOrder != null) {
          handler_placeOrder!!.openAddressEdit()
        }
      }
      2 -> {
        val handler_pickup: AddressNavigator? = this.handler
        if (handler_pickup != null) {
          handler_pickup!!.openAddressList()
        }
      }
      3 -> {
        val handler_editAddress: AddressNavigator? = this.handler
        if (handler_editAddress != null) {
          handler_editAddress!!.openAddressEdit()
        }
      }
      4 -> {
        val handler_addAddress: AddressNavigator? = this.handler
        if (handler_addAddress != null) {
          handler_addAddress!!.openAddressList()
        }
      }
      5 -> {
        val handler_addressItem: AddressNavigator? = this.handler
        if (handler_addressItem != null) {
          handler_addressItem!!.openAddressEdit()
        }
      }
      6 -> {
        // Checks the address, shipping method and pickup location before applying the shipping method.
        val handler_backNew: AddressNavigator? = this.handler
        if (handler_backNew != null) {
          // Expects the handler's host to be ShippingInfoFragment and reads the models from that
          // fragment's binding. The !! calls throw if the model or its selected address is null.
          val shippingFragment: ShippingInfoFragment = handler_backNew!!.host as ShippingInfoFragment
          val model: CheckoutAddressInfo = shippingFragment.contentViewBinding.categoryModel!!

          // The checks run in order and stop at the first failure: a selected address with id "0"
          // fails first, then a missing shipping method, then missing pickup locations.
          if (model.selectedAddressData!!.id == "0") {
            val context: Context? = shippingFragment.requireContext()
            var message: String? = shippingFragment.getString(R.string.shipping_address_select_error)
            if (message!!.isNotEmpty()) {
              (context as BaseActivity).let {
                // Cancels the activity's previous toast so the new message replaces it. The cast
                // throws if the context is not a BaseActivity.
                it.mToast?.cancel()
              }
              ToastUtils.showToast(context, message, Toast.LENGTH_LONG, context as BaseActivity?)
            }
            // Shakes the title view and scrolls to the top so the address section is in view.
            UiUtils.shakeView(
                shippingFragment.requireContext(),
                shippingFragment.contentViewBinding.titleView)
            shippingFragment.contentViewBinding.addressScrollView.smoothScrollTo(0, 0)
          } else {
            val selectedShipping: String? = shippingFragment.contentViewBinding.categoryModel!!.selectedShippingMethod
            if (selectedShipping.isNullOrEmpty()) {
              val context: Context? = shippingFragment.requireContext()
              var message: String? = shippingFragment.getString(R.string.shipping_method_select_error)
              if (message!!.isNotEmpty()) {
                (context as BaseActivity).let {
                  it.mToast?.cancel()
                }
                ToastUtils.showToast(context, message, Toast.LENGTH_LONG, context as BaseActivity?)
              }
              UiUtils.shakeView(
                  shippingFragment.requireContext(),
                  shippingFragment.contentViewBinding.shippingMethodGroup)
              // Scrolls toward the scroll view's bottom coordinate to bring the shipping method
              // group into view.
              shippingFragment.contentViewBinding.addressScrollView.smoothScrollTo(0, shippingFragment.contentViewBinding.addressScrollView.bottom)
            } else {
              var needsPickupSelection: Boolean = false
              // Only the single pickup method literal consults the cart's locations; for that
              // method an empty list blocks the order.
              needsPickupSelection = if (shippingFragment.contentViewBinding.categoryModel!!.selectedShippingMethod == "mageworxpickup_mageworxpickup") {
                shippingFragment.contentViewBinding.sortModel!!.locations.isEmpty()
              } else false


              // When this is false, the selected method, the model and the fragment's
              // selectedLocationId go to CheckoutActivity.applyShippingMethod. That requires the
              // fragment's context to be that activity.
              if (needsPickupSelection) {
                val context: Context? = shippingFragment.requireContext()
                var message: String? = shippingFragment.getString(R.string.select_shipping_to_proceed)
                if (message!!.isNotEmpty()) {
                  (context as BaseActivity).let {
                    it.mToast?.cancel()
                  }
                  ToastUtils.showToast(context, message, Toast.LENGTH_LONG, context as BaseActivity?)
                }
                UiUtils.shakeView(
                    shippingFragment.requireContext(),
                    shippingFragment.contentViewBinding.titleView)
              } else {
                (shippingFragment.context as CheckoutActivity).applyShippingMethod(
                    shippingFragment.contentViewBinding.categoryModel!!.selectedShippingMethod,
                    shippingFragment.contentViewBinding.categoryModel,
                    shippingFragment.selectedLocationId)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Field 0 marks bit 1 and field 70 marks bit 64. Both are in mask 0xc3, so either refreshes the
   * selected-address views, and any other field id is ignored.
   */
  private fun onChangeCategoryModelSelectedAddressData(
    addressData: OptionItem?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 1L
      }
      return true
    }
    if (fieldId == 70) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 64L
      }
      return true
    }
    return false
  }

  /**
   * Only field id 0 sets bit 2; any other property id returns false and causes no rebind.
   */
  private fun onChangeCategoryModel(categoryModel: CheckoutAddressInfo?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 2L
      }
      return true
    }
    return false
  }

  /**
   * Same rule for the cart: only field id 0 marks bit 4.
   */
  private fun onChangeSortModel(sortModel: CartData?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 4L
      }
      return true
    }
    return false
  }

  /**
   * Gives views that have ids but no binding expressions fixed slots 19 to 22 in the mapped array.
   * The base constructor reads these slots by index, so changing a slot changes which view it
   * receives.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray
    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.animation_view, 19)
      sViewsWithIds.put(R.id.rd_address, 20)
      sViewsWithIds.put(R.id.more_information_heading, 21)
      sViewsWithIds.put(R.id.titleTv, 22)
    }
  }
}
