/*
 * Abstract data binding for an action-button layout that keeps the button view and a loading flag.
 * A concrete subclass supplies setLoading, and getLoading reads the public field back unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding
  extends ViewDataBinding
{
  public final AppCompatButton button;
  /**
   * Starts null and is public, so getLoading can return null and callers must allow for it.
   */
  public Boolean mLoading;
  
  public ActionButtonBinding(Object paramObject, View paramView, int paramInt, AppCompatButton paramAppCompatButton, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2)
  {
    super(paramObject, paramView, paramInt);
    button = paramAppCompatButton;
  }
  
  public abstract void setLoading(Boolean paramBoolean);

    public Boolean getLoading() {
        return mLoading;
    }
}
