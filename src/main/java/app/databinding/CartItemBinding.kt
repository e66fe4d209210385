/*
 * Binds one cart entry (a CartItem) to a row of image and text views, and opens an options dialog
 * when the options icon is tapped. Each setter stores its model, sets a dirty bit under the lock
 * and requests a rebind. executeBindings() then takes the pending bits, reads the order model once
 * and pushes the thumbnail, texts and visibilities to the views. The click listener is created
 * once in the init block and attached only on a full rebind, and taps come back through
 * _internalCallbackOnClick.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanlalia.lanlalia.activities.CheckoutActivity
import com.twobegypt.android.R
import app.ui.fragments.OptionsDialogFragment
import app.helpers.BindingAdapters
import app.checkout.CartItem
import app.host.ActivityHost
import com.twobegypt.android.generated.callback.OnClickListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

open class CartItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ShimmerListBinding2(component, view, 0, os[0] as LinearLayoutCompat?, os[9] as ShimmerFrameLayout?, os[8] as RecyclerView?, os[7] as AppCompatTextView?), OnClickListener.Listener {
    /**
     * Bit 0x1 marks a new order model, 0x2 a new image model and 0x4 a full rebind. Starting at -1
     * sets every bit, so the first pass binds all views. Bits 0x8 to 0x40 are only set inside
     * executeBindings() to record which branch it took.
     */
    var dirtyFlags: Long = -1L
    val productThumbnail: AppCompatImageView
    val optionsIcon: AppCompatImageView
    val productName: AppCompatTextView
    val price: AppCompatTextView
    val quantity: AppCompatTextView
    val subTotal: AppCompatTextView
    val optionsClickListener: View.OnClickListener

    /**
     * Views are taken by index from the array filled by mapBindings, and indices 0, 7, 8 and 9 go
     * to the superclass. Each bound view's tag is cleared, and the root is tagged with this
     * binding so the binding can be found from the view.
     */
    init {
        listContainer.setTag(null)
        productThumbnail = os[1] as AppCompatImageView
        productThumbnail.setTag(null)
        optionsIcon = os[2] as AppCompatImageView
        optionsIcon.setTag(null)
        productName = os[3] as AppCompatTextView
        productName.setTag(null)
        price = os[4] as AppCompatTextView
        price.setTag(null)
        quantity = os[5] as AppCompatTextView
        quantity.setTag(null)
        subTotal = os[6] as AppCompatTextView
        subTotal.setTag(null)
        itemList.setTag(null)
        emptyLabel.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The listener reports source id 1, but _internalCallbackOnClick does not branch on the
        // id.
        optionsClickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The 10 slots passed to mapBindings cover indices 0 to 9 used by the primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds))

    /**
     * Both models are read once, and if either is null the tap does nothing. The host's activity
     * must be a CheckoutActivity, because its fragment manager shows a dialog built from the
     * item's options list.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val imageModel = imageModel
        val orderModel = orderModel

        if (imageModel != null) {
            if (orderModel != null) {
                val optionsDialog: OptionsDialogFragment =
                    OptionsDialogFragment.newInstance(orderModel.itemOption)
                optionsDialog.show(
                    (imageModel.activity as CheckoutActivity).getSupportFragmentManager(),
                    optionsDialog.tag
                )
            }

        }
    }

    public override fun executeBindings() {
        // The pending bits are read and cleared in one locked step. A setter that runs during the
        // pass therefore marks another pass instead of being lost.
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val orderModelValue = orderModel
        var optionsIconVisibility = 0
        var orderModelThumbNail: String? = null
        var orderModelQty: String? = null
        var orderModelProductName: String? = null
        var orderModelPrice: String? = null
        var orderModelDominantColor: String? = null
        var orderModelSubTotal: String? = null
        var orderModelTradeInTitle: String? = null
        var tradeInVisibility = 0
        // Mask 0x5 means a new order model or a full rebind. A new image model alone (0x2) updates
        // no views, because the image model is only read on click.
        if ((flags and 0x5L) != 0L) {
            val orderModelItemOption = orderModelValue?.itemOption
            val orderModelTradeIn = orderModelValue?.tradeIn
            orderModelQty = orderModelValue?.qty
            orderModelProductName = orderModelValue?.productName
            orderModelThumbNail = orderModelValue?.thumbNail
            orderModelPrice = orderModelValue?.price
            orderModelDominantColor = orderModelValue?.dominantColor
            orderModelSubTotal = orderModelValue?.subTotal
            // A null model or a null options list counts as zero options.
            val itemOptionSize = orderModelItemOption?.size ?: 0
            if (orderModelTradeIn != null) {
                orderModelTradeInTitle = orderModelTradeIn.title
            }
            val orderModelTradeInNull = orderModelTradeIn == null
            if ((flags and 0x5L) != 0L) {
                if (orderModelTradeInNull) {
                    flags = flags or 0x10L
                } else {
                    flags = flags or 0x8L
                }
            }
            val hasItemOptions = itemOptionSize > 0
            // trade-in views are shown only when the item has a trade-in
            tradeInVisibility = if (orderModelTradeInNull) View.GONE else View.VISIBLE
            if ((flags and 0x5L) != 0L) {
                if (hasItemOptions) {
                    flags = flags or 0x40L
                } else {
                    flags = flags or 0x20L
                }
            }
            // optionsIconVisibility starts at 0, which is View.VISIBLE. For example, an item with
            // two options keeps the icon shown, while zero options or a null list set it to GONE.
            if (!hasItemOptions) {
                optionsIconVisibility = View.GONE
            }
        }
        // With a null order model every text is set to null and the trade-in views are hidden,
        // because tradeIn is then null too.
        if ((flags and 0x5L) != 0L) {
            BindingAdapters.loadImage(
                this.productThumbnail,
                orderModelThumbNail,
                orderModelDominantColor
            )
            this.optionsIcon.setVisibility(optionsIconVisibility)
            TextViewBindingAdapter.setText(this.productName, orderModelProductName)
            TextViewBindingAdapter.setText(this.price, orderModelPrice)
            TextViewBindingAdapter.setText(this.quantity, orderModelQty)
            TextViewBindingAdapter.setText(this.subTotal, orderModelSubTotal)
            // The trade-in state reuses the inherited itemList and emptyLabel views. emptyLabel
            // shows the trade-in title, and both views share one visibility.
            this.itemList.setVisibility(tradeInVisibility)
            TextViewBindingAdapter.setText(
                this.emptyLabel,
                orderModelTradeInTitle
            )
            this.emptyLabel.setVisibility(tradeInVisibility)
        }
        // Only a full rebind (0x4) attaches the listener, so setting a model later does not
        // reattach it.
        if ((flags and 0x4L) != 0L) {
            this.optionsIcon.setOnClickListener(optionsClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Setting 0x4 alone is enough for a full pass, because the 0x5 mask used for all view updates
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * The model is stored before the dirty bit is set, so the rebind this schedules always reads
     * the new value.
     */
    override fun setOrderModel(orderModel: CartItem?) {
        this.mOrderModel = orderModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setImageModel(imageModel: ActivityHost?) {
        this.mImageModel = imageModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * No observable fields are registered here, so field changes never mark anything dirty.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * The product image id is pinned to slot 9, so mapBindings puts that view at the index the
     * constructor passes to the superclass.
     */
    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.product_image, 9)
        }
    }
}
