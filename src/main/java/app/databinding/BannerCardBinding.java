/*
 * Binds a banner's title and image into a card layout and turns clicks on the card, its inner
 * layout and its image into a navigation call on a fragment. Each setter stores its value, ORs one
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. The three click listeners
 * are created with this binding as their listener, and _internalCallbackOnClick switches on their
 * source ids. It calls openTarget only when both the fragment and the banner have been set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;

import app.callbacks.HomeNavigationFragment;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import app.model2.Banner;

public class BannerCardBinding extends ItemDetailBaseBinding
        implements com.twobegypt.android.generated.callback.OnClickListener.Listener {
    // bit 0: priceInfo, bit 1: productItem, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final CardView mboundView1;
    public final LinearLayout mboundView2;
    public final ShimmerFrameLayout mboundView3;
    public final ZoomImageView mboundView4;
    /**
     * The three listeners are created once with source ids 3, 1 and 2, which
     * _internalCallbackOnClick switches on; executeBindings attaches them only on a full rebind.
     */
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;

    public BannerCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for 6 binding slots and returns the views by index; the
        // private constructor picks its views out of that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private BannerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the base class's title view; the layout root at slot 0 only has its tag
        // cleared and is not kept in a field.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5]);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ShimmerFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ZoomImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets it be found again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        mCallback13 = new com.twobegypt.android.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.twobegypt.android.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.twobegypt.android.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks are created, because the full bind it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assignment, not OR, so any pending bits are replaced by the full-rebind bit;
                    // both masks tested in executeBindings (0x4 and 0x6) include that bit.
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProductItem(Banner ProductItem) {
        // The field is written before the bit is set, so the bind this request schedules reads the
        // new banner.
        this.mProductItem = ProductItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setPriceInfo(HomeNavigationFragment PriceInfo) {
        this.mPriceInfo = PriceInfo;
        synchronized(this) {
            // Only bit 0 is set, and no mask in executeBindings includes bit 0, so a new fragment
            // changes what clicks do but no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change ever
        // marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during the bind sets fresh
            // bits and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner productItem = mProductItem;
        int productItemWidth = 0;
        String productItemUrl = null;
        String productItemDominantColor = null;
        String productItemTitle = null;
        if ((dirtyFlags & 0x4L) != 0) {
                // Half the screen width after integer division: for a 1080-pixel screen, 1080 * 1
                // * 2 / 4 = 540. Below it is used for both width and height, so the shimmer frame
                // is square.
                productItemWidth = UiUtils.screenWidth * 1 * 2 / 4 + 0;
        }
        // Runs on a banner change or a full rebind. With a null banner the three strings stay null
        // and are still pushed to the title and image below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (productItem != null) {
                    // read productItem.url
                    productItemUrl = productItem.getUrl();
                    // read productItem.title
                    productItemTitle = productItem.getTitle();
                    // read productItem.dominantColor
                    productItemDominantColor = productItem.getDominantColor();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, productItemTitle);
            BindingAdapters.loadImage(this.mboundView4, productItemUrl, productItemDominantColor);
        }
        // The listeners and the size depend on no bound variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback12);
            BindingAdapters.setLayoutWidth(this.mboundView3, productItemWidth);
            BindingAdapters.setLayoutHeight(this.mboundView3, productItemWidth);
            this.mboundView4.setOnClickListener(mCallback13);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The three cases do identical work, so a click on the card, the inner layout or the image
        // opens the same target. A click while the fragment or the banner is null does nothing.
        switch(sourceId) {
            case 3: {
                HomeNavigationFragment priceInfo = mPriceInfo;
                Banner productItem = mProductItem;
                boolean priceInfoJavaLangObjectNull = false;
                boolean productItemJavaLangObjectNull = false;

                priceInfoJavaLangObjectNull = (priceInfo) != (null);
                productItemJavaLangObjectNull = (productItem) != (null);

                if (priceInfoJavaLangObjectNull && productItemJavaLangObjectNull) {
                    // The banner fields are read at click time from mProductItem, so the target
                    // opened is the most recently set banner, even if no rebind has run since.
                    priceInfo.openTarget(productItem.getBannerType(), productItem.getName(), productItem.getId(),
                        productItem.getDominantColor(),productItem.getPageurl(),productItem.getTitle());
                }
                break;
            }
            case 2: {
                HomeNavigationFragment priceInfo = mPriceInfo;
                Banner productItem = mProductItem;
                boolean priceInfoJavaLangObjectNull = false;
                boolean productItemJavaLangObjectNull = false;

                priceInfoJavaLangObjectNull = (priceInfo) != (null);
                productItemJavaLangObjectNull = (productItem) != (null);

                if (priceInfoJavaLangObjectNull && productItemJavaLangObjectNull) {
                    priceInfo.openTarget(productItem.getBannerType(), productItem.getName(), productItem.getId(),
                            productItem.getDominantColor(),productItem.getPageurl(),productItem.getTitle());
                }
                break;
            }
            case 1: {
                HomeNavigationFragment priceInfo = mPriceInfo;
                Banner productItem = mProductItem;
                boolean priceInfoJavaLangObjectNull = false;
                boolean productItemJavaLangObjectNull = false;

                priceInfoJavaLangObjectNull = (priceInfo) != (null);
                productItemJavaLangObjectNull = (productItem) != (null);

                if (priceInfoJavaLangObjectNull && productItemJavaLangObjectNull) {
                    priceInfo.openTarget(productItem.getBannerType(), productItem.getName(), productItem.getId(),
                        productItem.getDominantColor(),productItem.getPageurl(),productItem.getTitle());
                }
                break;
            }
        }
    }
}
