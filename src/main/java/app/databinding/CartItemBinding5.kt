/*
 * Binds one cart line to its row views. It copies a CartItem2's image, name, price, subtotal and
 * formatted quantities into the row, hides the options icon when the item has no options, and
 * turns three taps into navigation. A setter only records a dirty bit and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and writes just the views the
 * bits cover. Listeners are attached once, on the full pass that invalidateAll starts from the
 * constructor, and each tap reads the current item and actions at that moment.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.twobegypt.android.generated.callback.OnClickListener
import app.checkout.CartItem2
import app.helpers.BindingAdapters
import app.measurement.CartActions
import app.ui.fragments.OptionsDialogFragment
import app.ui.fragments.ProductDetailsFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R

/**
 * Receives the nine slots mapBindings filled: slot 8 goes to the superclass, and slots 0 to 7
 * become this row's view fields.
 */
class CartItemBinding5 private constructor(
        p0: DataBindingComponent?,
        p1: View,
        p2: Array<Any?>
) : ShimmerLayoutBinding2(
        p0,
        p1,
        0,
        p2[8] as ShimmerFrameLayout?
), OnClickListener.Listener {

    val itemContainer: LinearLayoutCompat
    val productImage: AppCompatImageView
    val optionsButton: AppCompatImageView
    val nameText: AppCompatTextView
    val qtyText: AppCompatTextView
    val priceText: AppCompatTextView
    val subtotalText: AppCompatTextView
    val editButton: AppCompatTextView
    /**
     * Listener ids used by _internalCallbackOnClick: mCallback18 is 1 (itemContainer), mCallback19
     * is 2 (optionsButton) and mCallback20 is 3 (editButton), as wired in executeBindings.
     */
    val mCallback18: View.OnClickListener
    val mCallback20: View.OnClickListener
    val mCallback19: View.OnClickListener
    /**
     * Pending bits: 1 means the item was set, 2 means the CartActions were set and 4 means a full
     * rebind. The starting value of -1 keeps every bit set until the init block's invalidateAll
     * replaces it with 4.
     */
    var mDirtyFlags: Long = -1
    var cartItem: CartItem2? = null
    var value: CartActions? = null

    init {
        itemContainer = p2[0] as LinearLayoutCompat
        // Clears the tag mapBindings used to find this view; the same is done for each view below.
        itemContainer.setTag(null)
        productImage = p2[1] as AppCompatImageView
        productImage.setTag(null)
        optionsButton = p2[2] as AppCompatImageView
        optionsButton.setTag(null)
        nameText = p2[3] as AppCompatTextView
        nameText.setTag(null)
        qtyText = p2[4] as AppCompatTextView
        qtyText.setTag(null)
        priceText = p2[5] as AppCompatTextView
        priceText.setTag(null)
        subtotalText = p2[6] as AppCompatTextView
        subtotalText.setTag(null)
        editButton = p2[7] as AppCompatTextView
        editButton.setTag(null)
        p1.setTag(R.id.dataBinding, this)
        mCallback18 = OnClickListener(this, 1)
        mCallback20 = OnClickListener(this, 3)
        mCallback19 = OnClickListener(this, 2)
        // Runs after the three listeners exist, because the first pass uses bit 4 to attach them.
        invalidateAll()
    }

    constructor(p0: DataBindingComponent?, p1: View) : this(
            p0,
            p1,
            mapBindings(p0, p1, 9, null, VIEW_IDS)
    )

    /**
     * Routes a tap by its listener id. Each branch does nothing unless both value and cartItem are
     * set. Ids 2 and 3 cast value.context to BaseActivity, and that cast throws for any other
     * context type.
     */
    override fun _internalCallbackOnClick(clickId: Int, v: View?) {
        if (clickId != 1) {
            if (clickId != 2) {
                // Id 3, the edit button: shows ProductDetailsFragment as a dialog, tagged with the
                // fragment's simple class name.
                if (clickId == 3) {
                    val value = value
                    val CartItem = cartItem
                    if (value != null && CartItem != null) {
                        val productId = CartItem.productId
                        val name = CartItem.name
                        val imageUrl = CartItem.imageUrl
                        val dialog = ProductDetailsFragment.newInstance(productId, name, imageUrl)
                        dialog.show(
                                (value.context as BaseActivity).supportFragmentManager,
                                ProductDetailsFragment::class.java.simpleName
                        )
                    }
                }
            } else {
                val value = value
                val CartItem = cartItem
                if (value != null && CartItem != null) {
                    val itemOption = CartItem.itemOption
                    val dialog = OptionsDialogFragment.newInstance(itemOption)
                    dialog.show((value.context as BaseActivity).supportFragmentManager, dialog.tag)
                }
            }
        } else {
            // Id 1, the whole row: starts ProductDetailsActivity with the extras keys productId
            // and productName, which any reader of the intent has to match.
            val value = value
            val CartItem = cartItem
            if (value != null && CartItem != null) {
                val productId = CartItem.productId
                val name = CartItem.name
                val intent = Intent(value.context, ProductDetailsActivity::class.java)
                intent.putExtra("productId", productId)
                intent.putExtra("productName", name)
                value.context.startActivity(intent)
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending setter bits are replaced by 4. This skips
            // nothing, because 4 passes both the 0x4 and the 0x5 checks.
            mDirtyFlags = 4L
        }

        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun setShimmer(CartItem: CartItem2?) {
        this.cartItem = CartItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Marks bit 2, which no mask in executeBindings includes, so this rewrites no view; the new
     * actions take effect on the next tap.
     */
    override fun setLoader(CartActions: CartActions?) {
        this.value = CartActions
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * No observable is registered here, so the row refreshes only through the setters.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Copies and zeroes the bits inside the lock. A setter that runs during this pass therefore
     * raises fresh bits for the next pass, and its change is not lost.
     */
    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val CartItem = cartItem
        var ItemOptionVISIBLEViewGONE: Int = 0
        var CartItemname: String? = null
        var CartItemimageUrl: String? = null
        var CartItemprice: String? = null
        var CartItemdominantColor: String? = null
        var CartItemsubTotal: String? = null
        var CartItemQtyTextOrderedFormatOrdershippedFormatOrdercanceledFormatOrderrefundedFormat: String? = null
        // Mask 0x5 is bit 1 or bit 4. With a null item every value stays null and the size stays
        // 0, so the options icon is hidden.
        if (mDirtyFlags and 0x5L != 0L) {
            var CartItemItemOptionSize: Int = 0
            var CartItemQtyordered: String? = null
            var CartItemQtyrefunded: String? = null
            var CartItemQtycanceled: String? = null
            var CartItemQtyshipped: String? = null
            var ItemOptionBooleanValue: Boolean = false
            if (CartItem != null) {
                val CartItemItemOption = CartItem.itemOption
                val CartItemQty = CartItem.qty
                CartItemimageUrl = CartItem.imageUrl
                CartItemprice = CartItem.price
                CartItemdominantColor = CartItem.dominantColor
                CartItemsubTotal = CartItem.subTotal
                CartItemname = CartItem.name
                if (CartItemItemOption != null) {
                    CartItemItemOptionSize = CartItemItemOption.size
                }
                if (CartItemQty != null) {
                    CartItemQtyrefunded = CartItemQty.refunded
                    CartItemQtycanceled = CartItemQty.canceled
                    CartItemQtyordered = CartItemQty.ordered
                    CartItemQtyshipped = CartItemQty.shipped
                }
            }
            // Example: two options give a size of 2, so visibility stays 0 (View.VISIBLE). A null
            // or empty list leaves the flag false, and the icon is set to View.GONE.
            if (CartItemItemOptionSize > 0) {
                ItemOptionBooleanValue = true
            }
            // Format arguments are in the order ordered, shipped, canceled, refunded. All four are
            // null when qty is null.
            CartItemQtyTextOrderedFormatOrdershippedFormatOrdercanceledFormatOrderrefundedFormat = this.qtyText.getResources().getString(R.string.product_qtys, CartItemQtyordered, CartItemQtyshipped, CartItemQtycanceled, CartItemQtyrefunded)
            if (mDirtyFlags and 0x5L != 0L) {
                if (ItemOptionBooleanValue) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
            }
            if (!ItemOptionBooleanValue) {
                ItemOptionVISIBLEViewGONE = View.GONE
            }
        }
        // Listeners are set only on the full pass, because the listener objects never change.
        if (mDirtyFlags and 0x4L != 0L) {
            this.itemContainer.setOnClickListener(mCallback18)
            this.optionsButton.setOnClickListener(mCallback19)
            this.editButton.setOnClickListener(mCallback20)
        }
        if (mDirtyFlags and 0x5L != 0L) {
            BindingAdapters.loadImage(this.productImage, CartItemimageUrl, CartItemdominantColor)
            this.optionsButton.setVisibility(ItemOptionVISIBLEViewGONE)
            TextViewBindingAdapter.setText(this.nameText, CartItemname)
            TextViewBindingAdapter.setText(this.qtyText, CartItemQtyTextOrderedFormatOrdershippedFormatOrdercanceledFormatOrderrefundedFormat)
            TextViewBindingAdapter.setText(this.priceText, CartItemprice)
            TextViewBindingAdapter.setText(this.subtotalText, CartItemsubTotal)
        }
    }

    companion object {

        /**
         * Only product_image is located by resource id, and it lands in slot 8.
         */
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.product_image, 8)
        }
    }
}
