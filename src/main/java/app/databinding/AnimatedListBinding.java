/*
 * Abstract binding for a list screen with a RecyclerView and a Lottie animation. It carries an
 * address item, a navigator handler and a Boolean flag, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.callbacks.AddressBookNavigator;
import app.checkout.CustomerAddresses;

public abstract class AnimatedListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final LottieAnimationView animationView;
    public CustomerAddresses mItem;
    public AddressBookNavigator mHandler;
    /**
     * Boxed, so it may be null as well as true or false.
     */
    public Boolean mFlag;

    public AnimatedListBinding(Object bindingComponent, View root, int localFieldCount,
                               RecyclerView itemsRecycler, LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.itemsRecycler = itemsRecycler;
        this.animationView = animationView;
    }

    public abstract void setItem(@Nullable CustomerAddresses Item);

    public abstract void setHandler(@Nullable AddressBookNavigator Handler);

    public abstract void setFlag(@Nullable Boolean Flag);

    /** The loading flag (flag) under the name the address-book dialogs use. */
    public void setLoading(@Nullable Boolean loading) {
        // Forwards to setFlag, so loading and flag are the same variable with the same rebind
        // path.
        setFlag(loading);
    }
}
