/*
 * Binds a layout whose root RelativeLayout holds a name text view and a nested RecyclerView, with
 * no bound variables or expressions. The constructor maps the views, passes them to the base class
 * and schedules one bind. executeBindings only clears the dirty flags, so no view is written here
 * and callers fill them directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import androidx.databinding.DataBindingComponent;

public class AttributeItemBinding extends ListBindingBase  {

  /**
   * Maps view ids to slots in the array that mapBindings fills: the RecyclerView goes to slot 1
   * and the name text to slot 2, while slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.attribute_rv, 1);
    sViewsWithIds.put(R.id.attribute_name, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public AttributeItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AttributeItemBinding(final DataBindingComponent bindingComponent, final View root0,
                               final Object[] bindings) {
    super(bindingComponent, root0, 0
        , (AppCompatTextView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    root0.setTag(R.id.dataBinding, this);
    // Schedules the initial bind; invalidateAll() sets the dirty bits and requests a rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object variable, final int bindingComponent) {
    return false;
  }

}
