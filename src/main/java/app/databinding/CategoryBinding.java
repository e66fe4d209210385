/*
 * Base for a layout bound to one cart item; it only forwards construction to ViewDataBinding and
 * leaves storing the item to a subclass's setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.checkout.CartItem;

public abstract class CategoryBinding extends ViewDataBinding {

    public CartItem item;

    public CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setItem(CartItem item);

}
