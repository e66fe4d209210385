/*
 * Pushes a HomeSection's icon, label and background color into the carousel header; the pager,
 * tabs and list are only handed to the base class for the owner to fill. setBanners and
 * invalidateAll OR bits into mDirtyFlags under the lock and request a rebind, and executeBindings
 * later takes the bits and draws when either is set. Nothing inside the section is observed, so a
 * change to its fields shows only after setBanners or invalidateAll runs again.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.helpers.BindingAdapters
import app.model2.HomeSection
import com.google.android.material.tabs.TabLayout
import com.twobegypt.android.R

/**
 * Binding of image_carousel_layout, a home section of banners: the section's icon, label and
 * background color come from [HomeSection]; the pager, its tab dots and the banner list are filled
 * by the section's owner.
 */
class ImageCarouselLayoutBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View,
                                                         bindings: Array<Any?>)
    : BannerTabsBinding(bindingComponent, root, 0,
        bindings[1] as ImageView,
        bindings[4] as TabLayout,
        bindings[6] as RecyclerView,
        bindings[5] as ViewPager2,
        bindings[2] as TextView,
        bindings[0] as ConstraintLayout,
        bindings[3] as TextView) {
    // Bit 1: banners, bit 2: full rebind
    var mDirtyFlags = (-1).toLong()

    /**
     * The count 7 covers slots 0 to 6, and slots 3 to 6 are found through sViewsWithIds. Each slot
     * must match the cast at the same index in the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        imageView.tag = null
        titleText.tag = null
        rootLayout.tag = null
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setBanners(Banners: HomeSection?) {
        this.mBanners = Banners
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and zeroing the flags in one locked step means a setBanners that arrives during
        // the bind keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val banners = this.mBanners
        // With a null section, null is passed for the image, the label and the color alike.
        if (dirtyFlags and 0b11L != 0L) {
            BindingAdapters.loadImage(imageView, banners?.image)
            TextViewBindingAdapter.setText(titleText, banners?.label)
            BindingAdapters.setBackgroundColor(rootLayout, banners?.color)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than adding to them; the full-rebind bit alone still draws
            // everything, since the mask tests both bits.
            mDirtyFlags = 0b10L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /** Views without binding expressions, found by id. */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.carousel_subtitle, 3)
            put(R.id.banner_tabs, 4)
            put(R.id.banner_view_pager, 5)
            put(R.id.banners_rv, 6)
        }
    }
}
