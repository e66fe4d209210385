/*
 * Abstract binding base that exposes an animation view and a RecyclerView as final fields, and
 * holds order, loyalty program and expiry variables. A concrete subclass supplies the three
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.checkout.ItemListModel;
import com.airbnb.lottie.LottieAnimationView;
import loyalty.LoyaltyProgram;

public abstract class LottieListBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    /**
     * These variables start null; the views above are fixed at construction, but these can change
     * on every set call.
     */
    public ItemListModel mOrder;
    public LoyaltyProgram mLoyaltyProgram;
    public Boolean mExpired;

    public LottieListBinding(Object bindingComponent, View root, int localFieldCount
        , LottieAnimationView animationView
        , androidx.recyclerview.widget.RecyclerView itemList
    ) {
        // localFieldCount is the number of observable slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.itemList = itemList;
    }
    public abstract void setOrder(ItemListModel Order);
    public abstract void setProgram(LoyaltyProgram LoyaltyProgram);
    public abstract void setExpired(Boolean Expired);
}
