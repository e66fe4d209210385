/*
 * Abstract binding for one selectable row that shows an icon and a title in a container. It holds
 * a category item, a listener, a selected flag and a count. Each is set through an abstract setter
 * and read back through a plain getter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.callbacks.WishListActionListener;
import app.model2.Category;

public abstract class SelectableItemBinding
  extends ViewDataBinding
{
  public Category mItem;
  public WishListActionListener mListener;
  /**
   * These are boxed types, so getSelected and getCount can return null before a value is assigned,
   * and unboxing them directly would throw.
   */
  public Boolean mSelected;
  public Integer mCount;
  public final AppCompatImageView icon;
  public final AppCompatTextView title;
  public final LinearLayoutCompat container;
  
  /**
   * Views arrive in icon, title, container order and are final, so they stay fixed for the
   * binding's life.
   */
  public SelectableItemBinding(Object paramObject, View paramView, int paramInt, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView, LinearLayoutCompat paramLinearLayoutCompat)
  {
    super(paramObject, paramView, paramInt);
    icon = paramAppCompatImageView;
    title = paramAppCompatTextView;
    container = paramLinearLayoutCompat;
  }
  
  public abstract void setCount(Integer paramInteger);
  
  public abstract void setItem(Category paramCategory);
  
  public abstract void setListener(WishListActionListener paramWishListActionListener);
  
  public abstract void setSelected(Boolean paramBoolean);

    public Category getItem() {
        return mItem;
    }

    public WishListActionListener getListener() {
        return mListener;
    }

    public Boolean getSelected() {
        return mSelected;
    }

    public Integer getCount() {
        return mCount;
    }
}
