/*
 * Binds a currency list layout and lets a tap on its image view dismiss the fragment through the
 * bound AccountViewModel. The constructor maps three views and requests a full bind.
 * executeBindings then attaches the click listener and sizes the container to the screen height,
 * while setItem only stores the view model for handleClick to read at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import tabs.AccountViewModel;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import listeners.ClickHandler;

public class CurrencyListBinding
  extends RecyclerBinding2
  implements ClickHandler.Listener
{
  /**
   * Maps the list view id to slot 2 of the array mapBindings returns; slots 0 and 1 are found
   * through layout tags.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidate; the -1 start lasts only until the
   * constructor's invalidateAll sets 0x2.
   */
  public long dirtyFlags = -1L;
  public final AppCompatImageView imageView;
  public final View.OnClickListener clickListener;
  
  static
  {
    viewIds.put(R.id.currencies_rv, 2);
  }
  
  public CurrencyListBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, viewIds));
  }
  
  // The layout's views are mapped once and handed on here.
  private CurrencyListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[2], (LinearLayoutCompat)paramArrayOfObject[0]);
    imageView = ((AppCompatImageView)paramArrayOfObject[1]);
    imageView.setTag(null);
    container.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void handleClick(int paramInt, View paramView)
  {
    AccountViewModel localAccountViewModel = mItem;
    // Before an item is set, a tap does nothing; the click id is not checked.
    if (localAccountViewModel != null) {
      localAccountViewModel.dismissFragment();
    }
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    // A setItem call alone (bit 0x1) skips this block, since no view here shows item data.
    if ((l & 0x2) != 0L)
    {
      imageView.setOnClickListener(clickListener);
      BindingAdapters.setHeight(container, UiUtils.screenHeight);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public void setItem(AccountViewModel paramAccountViewModel)
  {
    mItem = paramAccountViewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}
