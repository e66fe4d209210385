/*
 * Binds a layout whose root LinearLayoutCompat holds a table found by id. There are no variables,
 * so each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class OptionTableBinding extends TableBinding {

  /**
   * Maps the table's view id to slot 1, leaving slot 0 for the root, so mapBindings returns an
   * array of two.
   */
  public static final SparseIntArray optionIds = new SparseIntArray();

  // dirty flag
  public long mDirtyFlags = -1L;

  static {
    optionIds.put(R.id.option_table_layout, 1);
  }

  public OptionTableBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings must run before the private constructor so that slot 1 can be passed to the
    // superclass call.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, optionIds));
  }

  private OptionTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TableLayout) bindings[1]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 1;
    }
        requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
