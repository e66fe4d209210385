/*
 * Binds a banner image layout. setBanner stores the banner and marks bit 0x1, and invalidateAll
 * marks the full-rebind bit 0x2. When either bit is set, executeBindings loads the banner's URL
 * with its dominant color into the image view.
 */
package app.databinding;

import android.view.View;

import app.model2.Banner;
import androidx.databinding.DataBindingComponent;

import com.twobegypt.android.R;

public class ItemImageBinding extends BannerImageBinding {

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots: the RelativeLayout root container at 0 and the image view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.bannerImage.setTag(null);
        this.bannerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending banner bit; 0x2 alone still makes executeBindings reload
                // the image.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBanner(Banner banner) {
        mBanner = banner;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.Banner banner = mBanner;
        java.lang.String bannerImageGetUrl = null;
        // Mask 0x3 covers the banner bit 0x1 and the full-rebind bit 0x2.
        long bannerFlags = dirtyFlags & 0x3L;
        java.lang.String bannerDominantColor;

        if (bannerFlags != 0 && banner != null) {
            // read banner.url
            bannerImageGetUrl = banner.getUrl();
            // read banner.dominantColor
            bannerDominantColor = banner.getDominantColor();
        } else {
            // With no banner, both the URL and the color stay null and are still passed to
            // loadImage, so the call happens even for a null banner.
            bannerDominantColor = null;
        }
        if (bannerFlags != 0) {
            app.helpers.BindingAdapters.loadImage(this.bannerImage, bannerImageGetUrl, bannerDominantColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
