/*
 * Binds one category row: an icon and a title taken from a CategoryItem held in the base class's
 * hint field, plus a click listener on the row layout. The constructor maps the three tagged
 * views, registers itself on the root view and calls invalidateAll, which sets the 0x4 bit and
 * requests a rebind. executeBindings then takes and clears the dirty bits and pushes the hint
 * values into the views. Clicks on the row come back through ClickHandler into onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import binding.BindingComponent;
import app.model2.CategoryItem;
import app.helpers.BindingAdapters;
import listeners.ClickHandler;
import view.TextBindingAdapter;

public class CategoryItemBinding3 extends CategoryItemBindingBase2 implements ClickHandler.Listener {
  /**
   * Dirty bits are read and cleared under this object's lock. The all-ones start value is replaced
   * by 0x4 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout itemLayout;

  public final View.OnClickListener itemClickListener;

  public CategoryItemBinding3(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private CategoryItemBinding3(BindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    ((AppCompatImageView) this.icon).setTag(null);
    ((AppCompatTextView) this.title).setTag(null);
    this.itemLayout = (LinearLayout) bindings[0];
    this.itemLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    itemClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int position, View view) {
    CategoryItemBindingHelper.ensureNull(this.options);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // hint.name
    String hintName = null;
    // hint
    CategoryItem hint = (CategoryItem) this.hint;
    // hint.drawableId
    int drawableId = 0;

    // Mask 0x6 covers bits 0x2 and 0x4, so the full-invalidate bit alone is enough to rebind. A
    // null hint leaves drawableId at 0 and the name null, and those defaults are still passed to
    // the adapters below.
    if ((dirtyFlags & 0x6L) != 0) {
      if (hint != null) {
        // read hint.name
        hintName = hint.getName();
        // read hint.drawableId
        drawableId = hint.getDrawableId();
      }
    }

    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setImageResource((AppCompatImageView) this.icon, drawableId);
      TextBindingAdapter.setText((AppCompatTextView) this.title, hintName);
    }
    // The row listener never changes, so it is attached only on a full invalidate.
    if ((dirtyFlags & 0x4L) != 0) {
      this.itemLayout.setOnClickListener(itemClickListener);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
