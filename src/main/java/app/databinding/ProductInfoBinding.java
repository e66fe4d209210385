/*
 * Abstract binding base that keeps three text views, title, subtitle and price, and public slots
 * for an OrderSummary and a PermissionHost. Those values reach the class through the two abstract
 * setters that subclasses implement; the constructor only stores the views once the base class is
 * set up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.PermissionHost;
import app.checkout.OrderSummary;

public abstract class ProductInfoBinding extends ViewDataBinding {

    public PermissionHost priceInfo;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public OrderSummary productInfo;
    public final AppCompatTextView priceView;

    public ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    public abstract void setProductInfo(OrderSummary productInfo);

    public abstract void setPriceInfo(PermissionHost priceInfo);

}
