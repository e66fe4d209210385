/*
 * Abstract binding that keeps one AppCompatTextView and declares setOrder and setStore for a
 * subclass to implement; the public order and store fields start as null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.checkout.Order;
import app.callbacks.DownloadableProductsHolder;

public abstract class OrderStoreBinding extends ViewDataBinding {
    public OrderStoreBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setOrder(Order order);

    public abstract void setStore(DownloadableProductsHolder store);

    public Order order;

    public DownloadableProductsHolder store;

    public final AppCompatTextView textView;
}
