/*
 * Abstract data-binding base for a layout with one image view, fixed at construction; it holds a
 * CartActions banner and a MyReview item in public fields and leaves both setters to concrete
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.checkout.MyReview;
import app.measurement.CartActions;

public abstract class BannerImageBinding4 extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public CartActions banner;
    public MyReview item;

    public BannerImageBinding4(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.imageView = imageView;
    }

    public abstract void setBannerItem(CartActions banner);

    public abstract void setItem(MyReview item);
}
