/*
 * Binds a Banner to a card with a title, a zoomable image and a shimmer placeholder, and sends
 * clicks on the content area or on the image to a HomeNavigationFragment. The setters set bits in
 * mDirtyFlags and request a rebind: 0x1 is the listener, 0x2 the item and 0x4 a full rebind.
 * executeBindings clears the bits and updates the title and image for 0x2 or 0x4; sizes and
 * listeners are updated only for 0x4. The listener and item are read again at click time, so a
 * change of listener needs no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.HomeNavigationFragment;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import app.model2.Banner;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

public class BannerImageBinding2 extends TextItemBinding implements OnClickListener.Listener {
    public final LinearLayout contentLayout;
    public final ShimmerFrameLayout shimmerContainer;
    public final com.lanlalia.lanlalia.customviews.ZoomImageView bannerImage;
    public final android.view.View.OnClickListener contentClickListener;
    public final android.view.View.OnClickListener imageClickListener;

    public BannerImageBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has five slots. Slot 4 is the title view handed to the superclass, and slots 0
        // to 3 are read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private BannerImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4]);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout = ((LinearLayout) bindings[1]);
        this.contentLayout.setTag(null);
        this.shimmerContainer = ((ShimmerFrameLayout) bindings[2]);
        this.shimmerContainer.setTag(null);
        this.bannerImage = ((com.lanlalia.lanlalia.customviews.ZoomImageView) bindings[3]);
        this.bannerImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 select the cases in _internalCallbackOnClick.
        this.contentClickListener = new OnClickListener(this, 1);
        this.imageClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Both ids make the same openTarget call with the banner's type, name, id, dominant color,
     * page url and title, so content and image clicks behave alike. Nothing happens when the
     * listener or the banner is null.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        switch (callbackId) {
            case 1: {
                HomeNavigationFragment navigationFragmentRef = listener;
                Banner bannerRef = item;
                if (navigationFragmentRef != null && bannerRef != null) {
                    navigationFragmentRef.openTarget(bannerRef.getBannerType(), bannerRef.getName(), bannerRef.getId(), bannerRef.getDominantColor(), bannerRef.getPageurl(), bannerRef.getTitle());
                }
                break;
            }
            case 2: {
                HomeNavigationFragment navigationFragmentRef = listener;
                Banner bannerRef = item;
                if (navigationFragmentRef != null && bannerRef != null) {
                    navigationFragmentRef.openTarget(bannerRef.getBannerType(), bannerRef.getName(), bannerRef.getId(), bannerRef.getDominantColor(), bannerRef.getPageurl(), bannerRef.getTitle());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner banner = this.item;
        int screenWidthINT13Int2 = 0;
        int bannerImageLayoutHeight = 0;
        java.lang.String bannerGetUrl = null;
        java.lang.String bannerGetDominantColor = null;
        java.lang.String bannerGetTitle = null;
        // Example: a screenWidth of 1080 doubles to 2160, giving a width of 432 (2160 / 5) and a
        // height of 270 (2160 / 8); integer division drops any remainder. screenWidth is read only
        // on a full rebind, so a later change to it shows only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // shimmer placeholder is sized from the screen width
            int screenWidthINT = UiUtils.screenWidth * 1 * 2;
            screenWidthINT13Int2 = screenWidthINT / 5;
            bannerImageLayoutHeight = screenWidthINT / 8;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null banner leaves the title, url and color null, and those nulls are still passed
            // to the title view and to loadImage below.
            if(banner != null) {
                bannerGetUrl = banner.getUrl();
                bannerGetTitle = banner.getTitle();
                bannerGetDominantColor = banner.getDominantColor();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, bannerGetTitle);
            BindingAdapters.loadImage(this.bannerImage, bannerGetUrl, bannerGetDominantColor);
        }
        // The listeners are attached only on a full rebind, since they do not depend on the
        // banner.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(this.contentClickListener);
            BindingAdapters.setWidth(this.shimmerContainer, screenWidthINT13Int2);
            BindingAdapters.setHeight(this.shimmerContainer, bannerImageLayoutHeight);
            this.bannerImage.setOnClickListener(this.imageClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * 0x4 alone is enough, because both blocks in executeBindings test masks that include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(Banner Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * executeBindings never tests bit 0x1, because the listener is read at click time.
     */
    @Override
    public void setListener(HomeNavigationFragment Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
