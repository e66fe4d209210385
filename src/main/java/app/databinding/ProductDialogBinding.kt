/*
 * Binds a CartItem2 onto a row with an image and a name, and turns a tap on the row into opening
 * product details. setShimmerInfo and setListItem store their values and set bits 0x1 and 0x2 in
 * mDirtyFlags, and invalidateAll sets 0x4. executeBindings takes and clears those bits under the
 * lock before writing the views. The CameraSearchChoiceListener is read only when the row is
 * tapped; it supplies the bottom sheet to dismiss and the activity whose fragment manager shows
 * the details.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import app.checkout.CartItem2
import app.helpers.BindingAdapters
import app.ui.fragments.OrderItemListBottomSheet
import app.ui.fragments.ProductDetailsFragment
import androidx.databinding.DataBindingComponent
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import com.twobegypt.android.generated.callback.OnClickListener
import user.CameraSearchChoiceListener
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

/**
 * Passes 0 observable fields, since nothing is registered for change tracking; slot 3 is the
 * id-only view listed in sViewsWithIds.
 */
class ProductDialogBinding private constructor(_bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>) : ShimmerListBinding(_bindingComponent, _root, 0, 
        bindings[3] as ShimmerFrameLayout?), OnClickListener.Listener {
    /**
     * -1 marks everything as pending until init's invalidateAll narrows it to 0x4.
     */
    var mDirtyFlags: Long = -1

    val mboundView0: LinearLayoutCompat
    val mboundView1: AppCompatImageView
    val mboundView2: AppCompatTextView
    val mCallback15: View.OnClickListener

    constructor(_bindingComponent: DataBindingComponent?, _root: View)
        : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds)) {
    }

    init {
        this.mboundView0 = bindings[0] as LinearLayoutCompat
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as AppCompatImageView
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as AppCompatTextView
        this.mboundView2.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback15 = OnClickListener(this, 1)
        // Runs after mCallback15 exists, because the first pass with 0x4 attaches it to the row.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x1 is in neither mask of executeBindings, so a new listener changes no view; it is read
     * only at tap time.
     */
    override fun setShimmerInfo(ShimmerInfo: CameraSearchChoiceListener?) {
        this.shimmerInfo = ShimmerInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so a new item reloads the image and the name.
     */
    override fun setListItem(ListItem: CartItem2?) {
        this.listItem = ListItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Nothing is registered with updateRegistration, so no field change needs handling.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Mask 0x6 covers a new item or a full rebind. With a null item, loadImage still runs with a
     * null URL and color, and null is passed as the name.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var listItemImageUrl: String? = null
        var listItemName: String? = null
        var listItemDominantColor: String? = null
        val ListItem = listItem

        if ((dirtyFlags and 0x6L) != 0L && ListItem != null) {
            // read listItem.imageUrl
            listItemImageUrl = ListItem.imageUrl
            // read listItem.name
            listItemName = ListItem.name
            // read listItem.dominantColor
            listItemDominantColor = ListItem.dominantColor
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            mboundView0.setOnClickListener(mCallback15)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            BindingAdapters.loadImage(mboundView1, listItemImageUrl, listItemDominantColor)
            TextBindingAdapter.setText(mboundView2, listItemName)
        }
    }


    // Listener Stub Implementations
    override fun _internalCallbackOnClick(pos: Int, v: View?) {
        // Does nothing unless both the listener and the item are set. The bottom sheet must be an
        // OrderItemListBottomSheet and its context a BaseActivity, or the casts throw. The details
        // fragment is shown under its class's simple name as the tag.
        val ShimmerInfo = this.shimmerInfo
        val ListItem = this.listItem
        if (ShimmerInfo != null && ListItem != null) {
            val productId = ListItem.productId
            val name = ListItem.name
            val imageUrl = ListItem.imageUrl
            // close the sheet before opening the product details
            (ShimmerInfo.bottomSheet as OrderItemListBottomSheet).dismiss()
            val fragment = ProductDetailsFragment.newInstance(productId, name, imageUrl)
            val context = (ShimmerInfo.bottomSheet as OrderItemListBottomSheet).context
            fragment.show((context as BaseActivity).supportFragmentManager, ProductDetailsFragment::class.java.simpleName)
        }
    }
    companion object {

        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.product_image, 3)
        }
    }
}
