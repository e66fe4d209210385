/*
 * Declares a binding with no views of its own that carries a Category and a SearchViewHolder;
 * subclasses implement the setters, and the getters return mPaymentItem and mPaymentViewModel as
 * they stand, null until something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.SearchViewHolder;
import app.model2.Category;

public abstract class ItemBinding2 extends ViewDataBinding {
  public Category mPaymentItem;

  public SearchViewHolder mPaymentViewModel;

  public ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPaymentItem(Category paymentItem);

  public abstract void setPaymentViewModel(SearchViewHolder paymentViewModel);

    public Category getPaymentItem() {
        return mPaymentItem;
    }

    public SearchViewHolder getPaymentViewModel() {
        return mPaymentViewModel;
    }
}
