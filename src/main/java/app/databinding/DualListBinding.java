/*
 * Abstract binding holding two RecyclerViews along with the adapter, loading flag and view state
 * that a concrete subclass receives through three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ReorderAction;
import app.checkout.ItemListModel2;

public abstract class DualListBinding
  extends ViewDataBinding
{
  public ReorderAction adapter;
  public final RecyclerView primaryList;
  public final RecyclerView secondaryList;
  public Boolean loading;
  public ItemListModel2 viewState;
  
  public DualListBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2)
  {
    super(paramObject, paramView, paramInt);
    // The first list argument becomes primaryList and the second secondaryList, so callers must
    // pass them in that order.
    primaryList = paramRecyclerView1;
    secondaryList = paramRecyclerView2;
  }
  
  public abstract void setViewState(ItemListModel2 paramItemListModel2);
  
  public abstract void setAdapter(ReorderAction paramReorderAction);
  
  public abstract void setLoading(Boolean paramBoolean);
}
