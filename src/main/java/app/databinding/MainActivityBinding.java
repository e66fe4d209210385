/*
 * Binding for the main screen layout. It maps the root ConstraintLayout, toolbar, bottom
 * navigation and non-swipeable pager and passes them to the superclass. It has no variables, so a
 * binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanlalia.lanlalia.customviews.NonSwipeableViewPager;
import com.twobegypt.android.R;

public class MainActivityBinding extends HomeNavBinding {
  /**
   * Gives each id-bearing view its slot in the bindings array; slot 0 is the root, so mapBindings
   * is asked for four slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.nav_view, 2);
    sViewsWithIds.put(R.id.main_view_pager, 3);
  }

  public long mDirtyFlags = -1L;

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order differs from slot order: root, then pager from slot 3, navigation from
    // slot 2 and toolbar from slot 1.
    super(bindingComponent, root, 0
    , (ConstraintLayout) bindings[0]
    , (NonSwipeableViewPager) bindings[3]
    , (BottomNavigationView) bindings[2]
    , (Toolbar) bindings[1]);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
      // Flag 1 keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
