/*
 * Abstract binding that holds a banner image view and its container, together with a Banner
 * variable that the subclass fills in setBanner.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model2.Banner;

public abstract class BannerImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bannerImage;

    /**
     * Public and not assigned by this constructor, so it stays null until setBanner or a direct
     * write sets it.
     */
    public Banner mBanner;
    @NonNull
    public final RelativeLayout bannerContainer;

    public BannerImageBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imgBanner
            , RelativeLayout mainLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = imgBanner;
        this.bannerContainer = mainLayout;
    }

    public abstract void setBanner(@Nullable Banner banner);

}
