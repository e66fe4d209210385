/*
 * Abstract binding base that keeps a RecyclerView and carries three variables: a CategoryContainer
 * header, a loading flag and ItemData items. Subclasses implement the setters, and the Boolean
 * flag starts null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryContainer;
import app.checkout.ItemData;

public abstract class RatingBindingBase2 extends ViewDataBinding {
  public final RecyclerView list;

  public CategoryContainer mHeader;

  public Boolean mLoading;

  public ItemData mItems;

  public RatingBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat root, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setHeader(CategoryContainer header);

  public abstract void setLoading(Boolean loading);

  public abstract void setItems(ItemData items);
}
