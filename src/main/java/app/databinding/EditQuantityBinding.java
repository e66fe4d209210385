/*
 * Wires a quantity-editing card into ViewHolderBinding and tracks one dirty bit; executeBindings
 * writes no view values. The constructor maps the layout into five slots, passes slots 1 to 4 to
 * the superclass and requests a first rebind. Every later executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.twobegypt.android.R;
import u0.c_2;

public class EditQuantityBinding extends ViewHolderBinding {
  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root card,
   * which is reached without an id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.qty_til, 1);
    sViewsWithIds.put(R.ViewIds.qty, 2);
    sViewsWithIds.put(R.ViewIds.cancel_btn, 3);
    sViewsWithIds.put(R.ViewIds.save_btn, 4);
  }

  public long mDirtyFlags = -1L;

  public EditQuantityBinding(@Nullable c_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private EditQuantityBinding(c_2 bindingComponent, View root, Object[] bindings) {
    // Slots follow the superclass parameter order, not the id table: cancel (3), field (2), layout
    // (1), save (4).
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (AppCompatTextView) bindings[4]);
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No bound values exist, so clearing the flag is all a rebind does, and hasPendingBindings
      // then reports false.
      mDirtyFlags = 0;
    }
  }
}
