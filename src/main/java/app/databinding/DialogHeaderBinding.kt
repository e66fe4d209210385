/*
 * Binds a dialog header with an icon, title, subtitle and action button, plus a Lottie animation
 * view located by ID. Setters store a value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then clears the flags under the lock and updates only the views whose bits are
 * set; 0x20 forces every view on the initial pass. The button's single callback closes an open
 * EmailFragment or InfoDialog, or finishes the hosting activity when neither is found.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import com.twobegypt.android.generated.callback.OnClickListener
import app.ui.fragments.EmailFragment
import app.ui.fragments.InfoDialog
import app.ui.fragments.EmptyStateFragment
import app.helpers.BindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slot 5 comes from the animation_view ID in sViewIds and slot 4 holds the button; slots 0–3 come
 * from layout binding tags. Zero observed fields are passed up.
 */
class DialogHeaderBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    LottieButtonBinding(bindingComponent, root, 0, bindings[5] as LottieAnimationView?, bindings[4] as AppCompatButton?), OnClickListener.Listener {

    /**
     * mapBindings fills a six-slot array from root.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds)
    )

    val iconImage: AppCompatImageView
    val titleView: AppCompatTextView
    val subtitleView: AppCompatTextView
    /**
     * Created in init with id 1. _internalCallbackOnClick ignores the id, since this is the only
     * callback.
     */
    val mCallback1: View.OnClickListener

    // Bits: 0x1 item, 0x2 icon, 0x4 visible, 0x8 title, 0x10 subtitle, 0x20 initial bind
    var mDirtyFlags: Long = -1

    /**
     * 0x20 is part of every view mask in executeBindings, so the next pass sets text, visibility
     * and the icon and reattaches the click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(65)
        super.requestRebind()
    }

    /**
     * mItem is read only by the click handler. Its 0x1 bit is in no mask of executeBindings, so
     * setting it changes no view.
     */
    override fun setItem(item: EmptyStateFragment?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setVisible(visible: Boolean?) {
        this.mVisible = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.mSubtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(64)
        super.requestRebind()
    }

    /**
     * Nothing is registered through updateRegistration, so no observed field can request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val currentVisible = mVisible
        val currentTitle = mTitle
        val currentSubtitle = mSubtitle
        var visibleViewGONEVISIBLE = 0
        val iconResource = if ((dirtyFlags and 0x22L) != 0L) ViewDataBinding.safeUnbox(null as Int?) else 0
        // The mapping is inverse: visible true gives 8 (GONE) and hides the button, while false or
        // null gives 0 (VISIBLE).
        val dirtyVisible = dirtyFlags and 0x24L
        if (dirtyVisible != 0L) {
            val visible = ViewDataBinding.safeUnbox(currentVisible)
            if (dirtyVisible != 0L) {
                dirtyFlags = dirtyFlags or if (visible) 128L else 64L
            }
            if (visible) {
                visibleViewGONEVISIBLE = 8
            }
        }
        // Title and subtitle are rewritten only when their own bit or the initial-bind bit is set.
        val dirtyTitle = dirtyFlags and 0x28L
        val dirtySubtitle = dirtyFlags and 0x30L

        // The listener is attached only on passes that include 0x20.
        if ((dirtyFlags and 0x20L) != 0L) {
            button.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            button.setVisibility(visibleViewGONEVISIBLE)
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            BindingAdapters.setImageResource(iconImage, iconResource)
        }
        if (dirtyTitle != 0L) {
            TextViewBindingAdapter.setText(titleView, currentTitle)
        }
        if (dirtySubtitle != 0L) {
            TextViewBindingAdapter.setText(subtitleView, currentSubtitle)
        }
    }

    /**
     * Acts only when an item has been set and the view's context is itself a BaseActivity; any
     * other context does nothing. EmailFragment is checked first, so when both dialogs are found
     * by their class-name tags only the EmailFragment is dismissed. When neither is found, the
     * whole activity finishes.
     */
    override fun _internalCallbackOnClick(i: Int, view: View) {
        val currentItem = mItem
        if (currentItem != null) {
            if (view.getContext() is BaseActivity) {
                val emailFragmentFragment: Fragment? = (view.getContext() as BaseActivity).supportFragmentManager.findFragmentByTag(
                    EmailFragment::class.java.simpleName)
                val infoDialogFragment: Fragment? = (view.getContext() as BaseActivity).supportFragmentManager.findFragmentByTag(
                    InfoDialog::class.java.simpleName)
                when {
                    emailFragmentFragment is EmailFragment -> emailFragmentFragment.dismiss()
                    infoDialogFragment is InfoDialog -> infoDialogFragment.dismiss()
                    else -> (view.getContext() as BaseActivity).finish()
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewIds: SparseIntArray = SparseIntArray().apply {
            // animation_view has no binding tag, so it is found by ID and placed in slot 5.
            put(R.id.animation_view, 5)
        }
    }

    /**
     * The layout tags are cleared and this binding is registered on root before invalidateAll
     * schedules the first full pass.
     */
    init {
        button.setTag(null)
        (bindings[0] as LinearLayoutCompat).setTag(null)
        iconImage = bindings[1] as AppCompatImageView
        iconImage.setTag(null)
        titleView = bindings[2] as AppCompatTextView
        titleView.setTag(null)
        subtitleView = bindings[3] as AppCompatTextView
        subtitleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }
}
