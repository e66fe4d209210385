/*
 * Binds one cart row: a CartItem fills the image, name, prices, stock note, quantity, option table
 * and trade-in section, and seven click targets drive navigation, quantity changes, a quantity
 * popup and wish-list or remove dialogs through a CartPresenter. Setters and item field changes
 * set bits in dirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * derives values and visibilities for the dirty groups, then writes only those groups to the
 * views. Quantity buttons change the adapter entry at position count rather than the bound item,
 * then ask the handler to react.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TableLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R
import app.callbacks.CartDialogClickListener
import app.callbacks.CartPresenter
import app.adapter.CartItemsAdapter
import app.form.CartItem
import app.form.TextItem
import app.form.TradeIn
import app.helpers.BindingAdapters
import app.helpers.DialogHelper
import listeners.ClickHandler
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.checkout.LabelValue
import app.cart.PopupData

/**
 * Of the 21 mapped views, those at indices 0, 12, 3, 4, 6, 13, 9 and 8 go to the base binding; the
 * rest become the fields below in init.
 */
class CartItemBinding3 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : BaseTableBinding(
    component, view, 1, os[0] as LinearLayoutCompat?,
    os[12] as LinearLayoutCompat?, os[3] as TableLayout?,
    os[4] as AppCompatTextView?, os[6] as AppCompatTextView?,
    os[13] as LinearLayoutCompat?,
    os[9] as RecyclerView?, os[8] as AppCompatTextView?
), ClickHandler.Listener {

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, null, null))

    // 0x01 item, 0x02 threshold flag, 0x04 count, 0x08 handler, 0x10 item field 49, 0x20 full rebind
    var dirtyFlags: Long = -1
    val productImage: AppCompatImageView
    val stockText: AppCompatTextView
    val detailsButton: AppCompatImageView
    val decrementButton: AppCompatImageView
    val qtyText: AppCompatTextView
    val incrementButton: AppCompatImageView
    val qtyContainer: LinearLayoutCompat
    val qtyLabel: AppCompatTextView
    val wishlistLayout: RelativeLayout
    val nameText: AppCompatTextView
    val removeLayout: AppCompatTextView
    val finalPriceText: AppCompatTextView
    val subTotalText: AppCompatTextView

    /**
     * True while any dirty bit is still set, including the all-bits value held before init runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Bit 0x20 is the only one that attaches the click listeners, and it also passes every
        // 0x21, 0x23 and 0x31 test, so a full invalidation rewrites every view.
        synchronized(this) { dirtyFlags = 32 }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Handles changes on the item registered as local field 0. Field 0 marks the whole
            // item dirty and field 49 marks only the 0x10 group. Any other field returns false, so
            // no rebind is requested.
            0 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                return true
            } else if (fieldId == 49) {
                // Only the quantity texts depend on this field
                synchronized(this) { dirtyFlags = dirtyFlags or 16 }
                return true
            }
        }
        return false
    }

    override fun setShowThreshold(showThreshold: Boolean) {
        this.showThreshold = showThreshold
        synchronized(this) { dirtyFlags = dirtyFlags or 2 }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun setItem(item: CartItem?) {
        // Registers the new item as local field 0 so its later property changes reach
        // onFieldChange.
        updateRegistration(0, item)
        this.item = item
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setHandler(handler: CartPresenter?) {
        this.handler = handler
        synchronized(this) { dirtyFlags = dirtyFlags or 8 }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setCount(count: Int?) {
        this.count = count
        synchronized(this) { dirtyFlags = dirtyFlags or 4 }
        notifyPropertyChanged(44)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and reset under the lock shared with the setters, so bits set during this pass
        // trigger another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val showItemThreshold = showThreshold
        val item = this.item
        // From here the local copy also gains marker bits recording which branch each value took;
        // of these, only 0x40 and 0x200000 are read again below.
        if (dirtyFlags and 0x23L != 0L) {
            dirtyFlags = if (showItemThreshold) {
                dirtyFlags or 0x200000L
            } else {
                dirtyFlags or 0x100000L
            }
        }
        var qty: String? = null
        var optionItems: List<LabelValue?>? = null
        var currencyPrice: String? = null
        var stock: String? = null
        var currencySalePrice: String? = null
        var name: String? = null
        var subTotal: String? = null
        var discountText: String? = null
        var tradeInTitle: String? = null
        var image: String? = null
        var dominantColor: String? = null
        var optionItemsIsNull = false
        var messagesVisibility = 0
        var footerVisibility = 0
        var specialPriceVisibility = 0
        var tradeInVisibility = 0

        // Item values are computed only when the item, one of its fields or the whole row is
        // dirty; with a null item they keep their defaults: null texts, no special price and an
        // available quantity of 0.0.
        if (dirtyFlags and 0x31L != 0L) {
            if (dirtyFlags and 0x21L != 0L) {
                var tradeIn: TradeIn? = null
                var tradeInMessages: List<TextItem?>? = null
                var discountPercentage: String? = null
                var itemHasSpecialPrice = false
                var availableQty = 0.0
                if (item != null) {
                    tradeIn = item.tradeIn
                    tradeInMessages = item.messages
                    currencySalePrice = item.formattedFinalPrice
                    currencyPrice = item.formattedPrice
                    subTotal = item.subTotal
                    availableQty = item.remainingQty
                    discountPercentage = item.discountPercentage
                    itemHasSpecialPrice = item.hasSpecialPrice()
                    image = item.image
                    dominantColor = item.dominantColor
                    optionItems = item.optionItems
                    name = item.name
                }
                if (dirtyFlags and 0x21L != 0L) {
                    dirtyFlags = if (itemHasSpecialPrice) {
                        dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags or 0x10000L
                    }
                }
                val itemIsNull = item == null
                if (dirtyFlags and 0x21L != 0L) {
                    dirtyFlags = if (itemIsNull) {
                        dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags or 0x4000L
                    }
                }
                tradeInTitle = tradeIn?.title
                val tradeInIsNull = tradeIn == null
                // The stock string is formatted even when the note stays hidden; a remaining
                // quantity of 3.0, for example, is passed as a Double to the only_x_left format.
                stock = stockText.resources.getString(R.string.only_x_left, availableQty)
                discountText = titleLabel.resources.getString(R.string.x_off, discountPercentage)
                // 0 and 8 are View.VISIBLE and View.GONE. The discount and original price show
                // only for a special price, the footer only for a non-null item, and the trade-in
                // title and list only when a trade-in exists.
                specialPriceVisibility = if (itemHasSpecialPrice) 0 else 8
                optionItemsIsNull = optionItems == null
                footerVisibility = if (itemIsNull) 8 else 0
                if (dirtyFlags and 0x21L != 0L) {
                    dirtyFlags = if (tradeInIsNull) {
                        dirtyFlags or 0x200L
                    } else {
                        dirtyFlags or 0x100L
                    }
                }
                if (dirtyFlags and 0x21L != 0L) {
                    dirtyFlags = if (optionItemsIsNull) {
                        dirtyFlags or 0x80L
                    } else {
                        dirtyFlags or 0x40L
                    }
                }
                // Null messages, including those of a null item, count as not empty, so the header
                // stays visible; only an empty list hides it.
                val itemTradeInMessagesEmpty = tradeInMessages?.isEmpty() ?: false
                tradeInVisibility = if (tradeInIsNull) 8 else 0
                val hasMessages = !itemTradeInMessagesEmpty
                if (dirtyFlags and 0x21L != 0L) {
                    dirtyFlags = if (hasMessages) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }
                messagesVisibility = if (hasMessages) 0 else 8
            }
            // Qty is read even when bit 0x10 alone is set, which lets a quantity field change
            // refresh the two quantity texts without recomputing the rest.
            qty = item?.qty
        }
        // Bit 0x40 is set only for a non-null option list, so this is true just for an empty list;
        // a null list is forced to hidden below. Example: 3 options give table visibility 0, and
        // an empty or null list gives 8.
        var hideOptions = (dirtyFlags and 0x40L != 0L) && (optionItems?.size ?: 0) == 0
        // The item's own threshold flag counts only when showThreshold was true (bit 0x200000).
        // The stock note shows when both are true, so a false showThreshold or a null item hides
        // it.
        var itemShowThreshold = if (dirtyFlags and 0x200000L != 0L && item != null) {
            item.isShowThreshold
        } else {
            false
        }
        var tableVisibility = 0
        if (dirtyFlags and 0x21L != 0L) {
            if (optionItemsIsNull) {
                hideOptions = true
            }
            if (dirtyFlags and 0x21L != 0L) {
                dirtyFlags = if (hideOptions) {
                    dirtyFlags or 0x800L
                } else {
                    dirtyFlags or 0x400L
                }
            }
            tableVisibility = if (hideOptions) 8 else 0
        }
        var stockVisibility = 0
        if (dirtyFlags and 0x23L != 0L) {
            if (!showItemThreshold) {
                itemShowThreshold = false
            }
            if (dirtyFlags and 0x23L != 0L) {
                dirtyFlags = if (itemShowThreshold) {
                    dirtyFlags or 0x80000L
                } else {
                    dirtyFlags or 0x40000L
                }
            }
            stockVisibility = if (itemShowThreshold) 0 else 8
        }
        // Listeners attach only on a full rebind; the decrement button gets the callback whose id
        // is 3.
        if (dirtyFlags and 0x20L != 0L) {
            rootLayout.setOnClickListener(mCallback1)
            detailsButton.setOnClickListener(mCallback2)
            decrementButton.setOnClickListener(mCallback9)
            incrementButton.setOnClickListener(mCallback4)
            qtyContainer.setOnClickListener(mCallback5)
            wishlistLayout.setOnClickListener(mCallback6)
            removeLayout.setOnClickListener(mCallback7)
        }
        // Views are written per dirty group: item data under 0x21, stock visibility under 0x23 and
        // the two quantity texts under 0x31.
        if (dirtyFlags and 0x21L != 0L) {
            headerLayout.setVisibility(messagesVisibility)
            BindingAdapters.loadImage(productImage, image, dominantColor)
            TextViewBindingAdapter.setText(stockText, stock)
            TextViewBindingAdapter.setText(nameText, name)
            TextViewBindingAdapter.setText(finalPriceText, currencySalePrice)
            TextViewBindingAdapter.setText(subTotalText, subTotal)
            table.setVisibility(tableVisibility)
            TextViewBindingAdapter.setText(titleLabel, discountText)
            titleLabel.setVisibility(specialPriceVisibility)
            TextViewBindingAdapter.setText(subtitleLabel, currencyPrice)
            subtitleLabel.setVisibility(specialPriceVisibility)
            footerLayout.setVisibility(footerVisibility)
            list.setVisibility(tradeInVisibility)
            TextViewBindingAdapter.setText(emptyLabel, tradeInTitle)
            emptyLabel.setVisibility(tradeInVisibility)
        }
        if (dirtyFlags and 0x23L != 0L) {
            stockText.setVisibility(stockVisibility)
        }
        if (dirtyFlags and 0x31L != 0L) {
            TextViewBindingAdapter.setText(qtyText, qty)
            TextViewBindingAdapter.setText(qtyLabel, qty)
        }
    }

    /**
     * The id passed here selects the branch in handleClick: 1 row, 2 details, 3 decrement, 4
     * increment, 5 quantity popup, 6 wish list, 7 remove.
     */
    val mCallback9: View.OnClickListener = ClickHandler(this, 3)
    val mCallback6: View.OnClickListener = ClickHandler(this, 6)
    val mCallback5: View.OnClickListener = ClickHandler(this, 5)
    val mCallback4: View.OnClickListener = ClickHandler(this, 4)
    val mCallback1: View.OnClickListener = ClickHandler(this, 1)
    val mCallback7: View.OnClickListener = ClickHandler(this, 7)
    val mCallback2: View.OnClickListener = ClickHandler(this, 2)

    override fun handleClick(viewType: Int, view: View) {
        when (viewType) {
            1 -> {
                val handler = handler
                val item = item
                // Needs both handler and item. A grouped product id that is neither blank nor "0"
                // is opened in place of the item's product id; for example, "0" falls back to
                // productId.
                if (handler != null && item != null) {

                    val id = item.productId
                    val name = item.name
                    val color = item.dominantColor
                    val groupedProductId = item.groupedProductId

                    val intent = Intent(handler.fragmentContext.context, ProductDetailsActivity::class.java)
                    intent.putExtra("productDominantColor", color)
                    intent.putExtra("productName", name)
                    if (!groupedProductId.isBlank() && groupedProductId != "0") {
                        intent.putExtra("productId", groupedProductId)
                    } else {
                        intent.putExtra("productId", id)
                    }
                    handler.fragmentContext.startActivity(intent)
                }
            }
            2 -> {
                val handler = handler
                val item = item
                // Same launch as the row click, but always with the item's own product id, plus
                // the cart item id under "itemId".
                if (handler != null && item != null) {

                    val id = item.productId
                    val name = item.name
                    val color = item.dominantColor
                    val cartItemId = item.id

                    val intent = Intent(handler.fragmentContext.context, ProductDetailsActivity::class.java)
                    intent.putExtra("productDominantColor", color)
                    intent.putExtra("productName", name)
                    intent.putExtra("productId", id)
                    intent.putExtra("itemId", cartItemId)
                    handler.fragmentContext.startActivity(intent)
                }
            }
            3 -> {
                val handler = handler
                val count = count
                if (handler != null) {
                    // Count serves as the position in the adapter's itemList and must be non-null;
                    // the entry at that position is changed, not the bound item.
                    val localPosition: Int = count!!
                    val adapter =
                        handler.fragmentContext.binding.cartItemsList.adapter as CartItemsAdapter
                    val item = adapter.itemList[localPosition] as CartItem
                    // Quantity is parsed as an Int and never goes below zero: "2" becomes "1" and
                    // "0" stays "0". A non-integer string makes toInt throw.
                    item.qty =
                        (if (item.qty.toInt() > 0) item.qty.toInt() - 1 else 0).toString()
                    handler.onQuantityChanged()
                }
            }
            4 -> {
                val handler = handler
                val count = count
                if (handler != null) {
                    val localPosition: Int = count!!
                    val adapter =
                        handler.fragmentContext.binding.cartItemsList.adapter as CartItemsAdapter
                    val item = adapter.itemList[localPosition] as CartItem
                    // No upper bound is applied here; "2" becomes "3", and onQuantityChanged acts
                    // on the new value.
                    item.qty = (item.qty.toInt() + 1).toString()
                    handler.onQuantityChanged()
                }
            }
            5 -> {
                val handler = handler
                val count = count
                if (handler != null) {
                    val localPosition: Int = count!!
                    val viewItem = handler.fragmentContext.layoutInflater.inflate(R.layout.qty_popup_menu, null)
                    viewItem.measure(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The popup is the measured height of qty_popup_menu plus 10 pixels and a
                    // fixed 240 pixels wide, and it appears 5 pixels below the clicked view.
                    val height = viewItem.measuredHeight + 10
                    val width = 240
                    val popupWindow = PopupWindow(
                        viewItem, width, height, true
                    )
                    popupWindow.setOutsideTouchable(true)
                    popupWindow.isFocusable = true
                    popupWindow.elevation = 10f

                    // Set a background drawable for the popup window
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    popupWindow.showAsDropDown(view, 0, 5)
                    // The popup's binding receives the context, the window and the row position;
                    // if the inflated view has no binding, nothing is set.
                    val holder = androidx.databinding.DataBindingUtil.bind<SingleValueBinding>(viewItem)
                    if (holder != null) {
                        holder.setValue(
                            PopupData(
                                handler.fragmentContext.requireContext(),
                                popupWindow,
                                localPosition
                            )
                        )
                    }
                }
            }
            6 -> {
                val handler = handler
                val item = item
                if (handler != null) {

                    val context = handler.fragmentContext.requireContext()
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                    // Only a logged-in customer gets the move-to-wish-list prompt; otherwise the
                    // click does nothing.
                    if (sharedPreferences.getBoolean("loggedIn", false)) {
                        // The confirm action is a CartDialogClickListener built with 0, where the
                        // remove dialog passes 1. The item may be null here, since only the
                        // handler is checked.
                        DialogHelper.showAlertDialog(
                            handler.fragmentContext.context as BaseActivity,
                            handler.fragmentContext
                                .getString(R.string.move_to_wish_list),
                            handler.fragmentContext
                                .getString(R.string.move_to_wish_list_msg), false,
                            handler.fragmentContext.getString(R.string.yes_move_it),
                            CartDialogClickListener(
                                handler,
                                item, 0
                            ),
                            handler.fragmentContext.getString(R.string.cancel),
                            DialogDismissListener2.dismissFourteenth
                        )
                    }
                }
            }
            7 -> {
                val handler = handler
                val item = item
                if (handler != null) {
                    // Shown for any row that has a handler, whether or not the customer is logged
                    // in.
                    DialogHelper.showAlertDialog(
                        handler.fragmentContext.context as BaseActivity,
                        handler.fragmentContext
                            .getString(R.string.remove_item),
                        handler.fragmentContext
                            .getString(R.string.remove_from_cart_msg), false,
                        handler.fragmentContext.getString(R.string.yes),
                        CartDialogClickListener(
                            handler,
                            item, 1
                        ),
                        handler.fragmentContext.getString(R.string.cancel),
                        DialogDismissListener.WEB_PAYMENT_DISMISS
                    )
                }
            }
        }
    }

    /**
     * Runs after every callback property above is set, so the full rebind requested by
     * invalidateAll can attach them.
     */
    init {
        rootLayout.setTag(null)
        headerLayout.setTag(null)
        productImage = os[1] as AppCompatImageView
        productImage.setTag(null)
        stockText = os[10] as AppCompatTextView
        stockText.setTag(null)
        detailsButton = os[11] as AppCompatImageView
        detailsButton.setTag(null)
        decrementButton = os[14] as AppCompatImageView
        decrementButton.setTag(null)
        qtyText = os[15] as AppCompatTextView
        qtyText.setTag(null)
        incrementButton = os[16] as AppCompatImageView
        incrementButton.setTag(null)
        qtyContainer = os[17] as LinearLayoutCompat
        qtyContainer.setTag(null)
        qtyLabel = os[18] as AppCompatTextView
        qtyLabel.setTag(null)
        wishlistLayout = os[19] as RelativeLayout
        wishlistLayout.setTag(null)
        nameText = os[2] as AppCompatTextView
        nameText.setTag(null)
        removeLayout = os[20] as AppCompatTextView
        removeLayout.setTag(null)
        finalPriceText = os[5] as AppCompatTextView
        finalPriceText.setTag(null)
        subTotalText = os[7] as AppCompatTextView
        subTotalText.setTag(null)
        table.setTag(null)
        titleLabel.setTag(null)
        subtitleLabel.setTag(null)
        footerLayout.setTag(null)
        list.setTag(null)
        emptyLabel.setTag(null)
        // Tags the root with this binding so DataBindingUtil lookups on the view return it.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
