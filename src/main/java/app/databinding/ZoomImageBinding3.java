/*
 * Abstract binding base for an image card: a ZoomImageView, name, price and old-price text views,
 * and a shimmer layout. It also holds a Boolean loading flag, a StoreLocation item and an
 * ActivityHost in sizeData, which subclasses receive through the three abstract setters. The
 * constructor only stores the five views once the base class is set up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.storelocator.StoreLocation;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;

import app.host.ActivityHost;

public abstract class ZoomImageBinding3 extends ViewDataBinding {

    public final ZoomImageView imageView;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean loading;
    public final AppCompatTextView nameView;
    public StoreLocation item;
    public final AppCompatTextView oldPriceView;
    public final AppCompatTextView priceView;
    public final ShimmerFrameLayout shimmerLayout;
    public ActivityHost sizeData;

    public ZoomImageBinding3(Object _bindingComponent, View _root, int _localFieldCount, ZoomImageView imageView, AppCompatTextView nameView, AppCompatTextView priceView, ShimmerFrameLayout shimmerLayout, AppCompatTextView oldPriceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.shimmerLayout = shimmerLayout;
        this.oldPriceView = oldPriceView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setItem(StoreLocation item);

    public abstract void setSizeData(ActivityHost sizeData);

}
