/*
 * Binds one banner item: it copies a Banner's image, dominant colour and title into the views,
 * sets the image and overlay margins from an integer tint value, and passes taps on the image to a
 * HomeNavigationFragment handler. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the same lock and
 * redraws only the parts whose bits were set. Bit 1 marks the handler, 2 the view model and 4 the
 * tint value; only invalidateAll sets 8, so the click listener is attached only on a full
 * invalidation.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.twobegypt.android.generated.callback.OnClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.twobegypt.android.R
import app.helpers.BindingAdapters
import app.callbacks.HomeNavigationFragment
import app.model2.Banner

/**
 * ItemBannerBinding. extends ShapedImageBinding, provides binding information for the item of banners.
 *
 * @param bindingComponent [DataBindingComponent] application data binding component.
 *
 * @param root [View] The rootView for this binding.
 *
 * @param bindings [Array] An array containing the views to bind.
 */
class ItemBannerBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
                                            bindings: Array<Any?>)
    : ShapedImageBinding(bindingComponent, root, 0,
        bindings[2] as ShapeableImageView,
        bindings[0] as RelativeLayout), OnClickListener.Listener {
    // Fields Declaration
    var mDirtyFlags = (-1).toLong()
    /**
     * Overlay layout taken from binding slot 1; its left, right and top margins follow the tint
     * value.
     */
    val overlay1: RelativeLayout
    /**
     * Title text view from binding slot 3, filled with the banner title.
     */
    val title: AppCompatTextView

    // Click handlers
    val onItemClick: View.OnClickListener = OnClickListener(this, 1)

    // Constructors
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    /**
     * By this point the primary constructor has already cast slots 0 and 2 into the parent.
     * Clearing each view's tag removes the layout binding marker after mapping, the root tag lets
     * the binding be found from its view, and invalidateAll queues the first full bind.
     */
    init {
        container.tag = null
        avatarImage.tag = null
        overlay1 = bindings[1] as RelativeLayout
        overlay1.tag = null
        title = bindings[3] as AppCompatTextView
        title.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Handles clicks on the item.
     */
    override fun _internalCallbackOnClick(id: Int, banner: View?) {
        // Copies both properties to locals once, so the null check and the call use the same
        // values; the click id is ignored because this binding has only one listener.
        val handler = mHandler
        val oAvatarViewModel0 = mViewModel

        // A tap that comes before both the handler and the view model are set does nothing.
        if (handler != null && oAvatarViewModel0 != null) {
            handler.openTarget(oAvatarViewModel0.bannerType,
                    oAvatarViewModel0.name
                    , oAvatarViewModel0.id
                    , oAvatarViewModel0.dominantColor, oAvatarViewModel0.pageurl,
                    oAvatarViewModel0.title)
        }
    }

    // Binding methods
    override fun setViewModel(viewModel: Banner?) {
        // Bit 2 makes the next executeBindings reload the image and the title; the numeric id
        // given to notifyPropertyChanged is only passed on to observers.
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * The handler is read at tap time in _internalCallbackOnClick rather than during
     * executeBindings.
     */
    override fun setHandler(handler: HomeNavigationFragment?) {
        this.mHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 4 makes the next executeBindings recompute all four margins.
     */
    override fun setTintColor(tintColor: Int?) {
        this.mTintColor = tintColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    /**
     * Takes the dirty bits and resets them to zero inside the lock, so a setter that runs during
     * the rebind sets fresh bits for the next pass instead of losing them.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val avatarViewModel = this.mViewModel
        val tintColor = this.mTintColor
        var avatarViewModelImageUrl: String? = null
        val finalAvatarViewModelDominantColor: String?
        val avatarViewModelImageTitleTrim: String?
        if (dirtyFlags and 0b1010L != 0L && avatarViewModel != null) {
            avatarViewModelImageUrl = avatarViewModel.url
            avatarViewModelImageTitleTrim = avatarViewModel.title
            finalAvatarViewModelDominantColor = avatarViewModel.dominantColor
        } else {
            finalAvatarViewModelDominantColor = null
            avatarViewModelImageTitleTrim = null
        }
        var offsetSmall = 0.toFloat()
        val tintColorDirty = dirtyFlags and 0b1100L
        val margin: Float
        val marginTop: Float
        if (tintColorDirty != 0L) {
            // safeUnbox turns a null tint value into 0, and hasMany is true only above 1. For
            // example, 2 gives a zero bottom offset and normal side and top margins, while null, 0
            // or 1 give small bottom and side margins and a zero top margin.
            val androidxDatabindingViewDataBindingSafeUnboxTintColor = ViewDataBinding.safeUnbox(tintColor)
            val hasMany = androidxDatabindingViewDataBindingSafeUnboxTintColor > 1
            if (tintColorDirty != 0L) {
                dirtyFlags = if (hasMany)
                    dirtyFlags or 0b100000L or 0b10000000L or 512L
                else
                    dirtyFlags or 0b10000L or 0b1000000L or 256L
            }
            offsetSmall = if (hasMany)
                this.avatarImage.resources.getDimension(R.dimen.spacing_zero)
            else
                this.avatarImage.resources.getDimension(R.dimen.spacing_small)
            margin = if (hasMany)
                this.overlay1.resources.getDimension(R.dimen.spacing_normal)
            else
                this.overlay1.resources.getDimension(R.dimen.spacing_small)
            marginTop = if (hasMany)
                this.overlay1.resources.getDimension(R.dimen.spacing_normal)
            else
                this.overlay1.resources.getDimension(R.dimen.spacing_zero)
        } else {
            marginTop = 0.toFloat()
            margin = 0.toFloat()
        }
        // Uses the same condition as the field reads above, so the views receive the values just
        // copied, or null when no banner is set.
        if (dirtyFlags and 0b1010L != 0L) {
            BindingAdapters.loadImage(avatarImage, avatarViewModelImageUrl, finalAvatarViewModelDominantColor)
            TextViewBindingAdapter.setText(title, avatarViewModelImageTitleTrim)
        }
        // Only a full invalidation sets bit 8, so the listener is attached then rather than on
        // every view-model change.
        if (dirtyFlags and 0b1000L != 0L) {
            avatarImage.setOnClickListener(onItemClick)
        }
        if (dirtyFlags and 0b1100L != 0L) {
            // Bottom margin of the root, then left, right and top margins of the overlay
            val view: View = avatarImage
            // Each changed params object is assigned back to layoutParams so the new margin takes
            // effect; the cast requires the parent to supply margin-aware params.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = offsetSmall.toInt()
            view.layoutParams = params
            val view1: View = overlay1
            val params1 = view1.layoutParams as ViewGroup.MarginLayoutParams
            // The float dimension is cut down to whole pixels and used for both the left and right
            // margins.
            val horizontalMargin = margin.toInt()
            params1.leftMargin = horizontalMargin
            view1.layoutParams = params1
            val view2: View = overlay1
            val params2 = view2.layoutParams as ViewGroup.MarginLayoutParams
            params2.rightMargin = horizontalMargin
            view2.layoutParams = params2
            val view3: View = overlay1
            val params3 = view3.layoutParams as ViewGroup.MarginLayoutParams
            params3.topMargin = marginTop.toInt()
            view3.layoutParams = params3
        }
    }

    /**
     * True whenever any bit is still set, including right after construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Replaces all bits with 8 instead of adding to them; 8 still matches both 0b1010 and 0b1100,
     * so a full invalidation redraws the text, image, listener and margins.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b1000L
        }
        super.requestRebind()
    }

    /**
     * Returns false for every field because this binding registers no observable.
     */
    public override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
}
