/*
 * Declares a products-section binding over one RecyclerView; subclasses implement the setters for
 * an ItemListModel2 and a loading flag, which they can keep in the public productItem and loading
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemListModel2;

public abstract class ProductsSectionBinding extends ViewDataBinding {
  public final RecyclerView productsList;

  public ItemListModel2 productItem;

  public Boolean loading;

  public ProductsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsList = productsList;
  }

  public abstract void setProductItem(ItemListModel2 productItem);

  public abstract void setLoading(Boolean loading);
}
