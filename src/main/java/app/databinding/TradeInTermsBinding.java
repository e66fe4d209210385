/*
 * Binds a trade-in terms layout with a single text view and no variables. The constructor maps two
 * views, gives the text view to the superclass and tags the root with this binding, so each bind
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class TradeInTermsBinding
  extends TextBinding
{
  public static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * Starts at -1. The constructor's invalidateAll lowers it to 1 and the next executeBindings to
   * 0, after which hasPendingBindings returns false.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    // Slot 1 of the mapped array is the terms text view, and slot 0 is the root ConstraintLayout.
    viewIds.put(R.id.cb_trade_in_terms, 1);
  }
  
  public TradeInTermsBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, viewIds));
  }
  
  // The layout's views are mapped once and handed on here.
  private TradeInTermsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramArrayOfObject[1]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = dirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}
