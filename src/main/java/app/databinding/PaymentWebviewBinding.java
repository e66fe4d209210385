/*
 * Binds a payment layout whose content is a web view that no variable drives. The constructor maps
 * two views, hands the web view to the superclass and tags the root with this binding. With no
 * variables, executeBindings only clears the dirty flag and onFieldChange reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalia.lanlalia.customviews.LollipopFixedWebView;
import com.twobegypt.android.R;

public class PaymentWebviewBinding
  extends FixedWebViewBinding
{
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags = -1L;
  
  static
  {
    // Puts the web view at slot 1 of the mapped array; slot 0 is the root LinearLayout.
    viewIds.put(R.id.payment_webview, 1);
  }
  
  public PaymentWebviewBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, viewIds));
  }
  
  // The layout's views are mapped once and handed on here.
  private PaymentWebviewBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (LollipopFixedWebView)paramArrayOfObject[1]);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    // Lets data binding look this binding up again from the root view.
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
