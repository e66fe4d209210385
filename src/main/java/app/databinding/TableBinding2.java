/*
 * Binds one order-total row: the label and formatted value of an OrderTotal go into two text views
 * inside a TableLayout. setConfig stores the value and marks bit 0x1, invalidateAll marks 0x2, and
 * executeBindings copies both strings whenever either bit is set. No observable field is
 * registered, so changes inside an OrderTotal reach the views only through another setConfig or
 * invalidateAll call.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import androidx.databinding.DataBindingComponent;
import app.checkout.OrderTotal;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TableBinding2 extends TableBindingBase {
  public long mDirtyFlags = -1L;

  public final AppCompatTextView nameText;

  public final AppCompatTextView valueText;

  public TableBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots: the table root at 0 and the two text views at 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TableBinding2(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((TableLayout) bindings[0]).setTag(null);
    this.nameText = (AppCompatTextView) bindings[1];
    this.nameText.setTag(null);
    this.valueText = (AppCompatTextView) bindings[2];
    this.valueText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // config.formattedValue
    String formattedValue = null;
    // config.label
    String label = null;
    // config
    OrderTotal config = this.mConfig;

    // Mask 0x3 covers both bits. A null config leaves the label and value null, which clears both
    // texts.
    if ((dirtyFlags & 0x3L) != 0) {
      if (config != null) {
        // read config.label
        label = config.getLabel();
        // read config.formattedValue
        formattedValue = config.getFormattedValue();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // read config.label
      TextViewBindingAdapter.setText(this.nameText, label);
      // read config.formattedValue
      TextViewBindingAdapter.setText(this.valueText, formattedValue);
    }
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields, this always reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setConfig(OrderTotal config) {
    this.mConfig = config;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

}
