/*
 * Declares the two bound variables of a shimmer placeholder layout, a CartActions loader and a
 * CartItem2 item, and leaves their setters to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.checkout.CartItem2;
import app.measurement.CartActions;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLayoutBinding2 extends ViewDataBinding {

    public CartActions loader;
    public CartItem2 shimmer;

    public ShimmerLayoutBinding2(Object bindingComponent, View root, int localFieldCount
            , ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLoader(CartActions loader);

    public abstract void setShimmer(CartItem2 shimmer);
}
