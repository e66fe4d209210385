/*
 * Abstract binding base that keeps a container view and a list view in untyped fields. Each of its
 * three constructors fills as many of them as it is given and leaves the rest null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerBinding
  extends ViewDataBinding
{
  /**
   * Declared as Object, so code reading it must cast back to the view type; it stays null when the
   * first constructor is used.
   */
  public Object container;
  public Object listView;
  
  public ContainerBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public ContainerBinding(Object paramObject, View paramView, int paramInt, LinearLayoutCompat paramLinearLayoutCompat)
  {
    super(paramObject, paramView, paramInt);
    container = paramLinearLayoutCompat;
  }
  
  public ContainerBinding(Object paramObject, View paramView, int paramInt, LinearLayoutCompat paramLinearLayoutCompat, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, paramInt);
    container = paramLinearLayoutCompat;
    listView = paramRecyclerView;
  }
}
