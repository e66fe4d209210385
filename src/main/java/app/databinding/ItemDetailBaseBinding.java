/*
 * Abstract base for a binding with a title text view and two bound variables, a Banner product
 * item and a HomeNavigationFragment price info; each concrete binding implements their setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeNavigationFragment;
import app.model2.Banner;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView title;
    public Banner mProductItem;
    public HomeNavigationFragment mPriceInfo;

    /**
     * _localFieldCount is forwarded unchanged, so the subclass decides how many observables it
     * registers.
     */
    public ItemDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setProductItem(Banner productItem);

    public abstract void setPriceInfo(HomeNavigationFragment priceInfo);
}
