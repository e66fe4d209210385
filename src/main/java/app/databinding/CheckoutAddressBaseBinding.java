package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding base that keeps the layout's RecyclerView in a final field and passes the other
 * constructor arguments to ViewDataBinding unchanged.
 */
public abstract class CheckoutAddressBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public CheckoutAddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
