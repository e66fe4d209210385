/*
 * Abstract binding base holding one RecyclerView and a public item-list field, mItems, with
 * setItems left for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemListModel2;

public abstract class RecyclerBinding extends ViewDataBinding {
  public ItemListModel2 mItems;

  public final RecyclerView recyclerView;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItems(ItemListModel2 items);
}
