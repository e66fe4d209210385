/*
 * Abstract binding base that carries one variable, an OrderTotal config, whose setter subclasses
 * implement; it keeps no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.checkout.OrderTotal;

public abstract class TableBindingBase extends ViewDataBinding {
  public OrderTotal mConfig;

  public TableBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfig(OrderTotal config);
}
