/*
 * Abstract binding for a layout with two variables, a Product item and a ProductActionHandler
 * detail; subclasses supply the setters that fill mItem and mDetail.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.ProductActionHandler;
import app.model.Product;

public abstract class DetailItemBinding extends ViewDataBinding {


    public ProductActionHandler mDetail;

    public Product mItem;

    public DetailItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(Product item);

    public abstract void setDetail(ProductActionHandler detail);

}
