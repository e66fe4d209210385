/*
 * Binds a bottom sheet holding an orders RecyclerView and a progress bar whose visibility follows
 * a Boolean flag. setFlagValue marks bit 0x2 and invalidateAll marks 0x4. executeBindings reacts
 * to either bit by showing the bar when the flag is true and hiding it otherwise. The data-model
 * setter only stores the object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import app.checkout.ItemData;
import androidx.databinding.DataBindingComponent;

public class SettingsBottomSheet extends RecyclerListBinding2  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView needs an id map entry; the root fills slot 0 and the progress bar slot
    // 1.
    sViewsWithIds.put(R.id.orders_rv, 2);
  }

  public final ProgressBar mboundView1;

  /**
   * All bits are set until the constructor's invalidateAll leaves only 0x4.
   */
  public long mDirtyFlags = -1L;

  public SettingsBottomSheet(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SettingsBottomSheet(final DataBindingComponent bindingComponent, final View root0,
                              final Object[] bindings) {
    // One local field is observed: the ItemData in slot 0, passed to onFieldChange().
    super(bindingComponent, root0, 1
        , (RecyclerView) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    root0.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean flagValue = this.flagValue;
    // View.GONE or View.VISIBLE
    int viewGoneOrVIEWVisible = 0;

    // Example: after setFlagValue(true) the flags are 0x2, and 0x2 & 0x6 is nonzero. safeUnbox
    // gives true, so the bar keeps the default 0, View.VISIBLE. With false or null it becomes
    // GONE.
    if ((dirtyFlags & 0x6L) != 0) {
        // read flagValue.booleanValue()
        boolean flagValueBooleanValue = ViewDataBinding.safeUnbox(flagValue);
        if ((dirtyFlags & 0x6L) != 0) {
          if (flagValueBooleanValue) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }

        if (!flagValueBooleanValue) {
          viewGoneOrVIEWVisible = View.GONE;
        }
    }
    // When neither 0x2 nor 0x4 is set, such as with only 0x1 from the data model, the bar is left
    // as it was.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setVisibility(viewGoneOrVIEWVisible);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object variable, final int bindingComponent) {
    // Slot 0 is the only local field; any other id returns false, which tells the caller nothing
    // changed.
    switch (localFieldId) {
      case 0 :
        return onChangeDataModel((ItemData) variable, bindingComponent);
    }
    return false;
  }

  @Override
  public void setDataModel(final ItemData DataModel) {
    // Sets no dirty bit and requests no rebind, so no view changes here.
    this.dataModel = DataModel;
  }

  @Override
  public void setFlagValue(final Boolean FlagValue) {
    this.flagValue = FlagValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  /**
   * Field id 0 means the whole object changed; it marks 0x1, which executeBindings() does not read.
   */
  private  boolean onChangeDataModel(ItemData dataModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }
}
