/*
 * Binds a full-screen stores list. On a full rebind the container's height is set to the screen
 * height, and the icon button gets a listener that calls press() on the bound
 * CameraSearchChoiceListener. setItems only stores the listener and marks bit 0x1, which updates
 * no view, because the listener is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;
import user.CameraSearchChoiceListener;

public class StoresListBinding extends ListContainerBinding implements OnClickListener.Listener {

  /**
   * Gives the list's id slot 2; slots 0 and 1 hold the container and the icon button.
   */
  public static final SparseIntArray storeViewIds = new SparseIntArray();

  // dirty flag
  public long mDirtyFlags = -1L;

  // views
  public final AppCompatImageView iconButton;

  // OnClickListener
  public final View.OnClickListener clickListener;

  static {
    storeViewIds.put(R.id.stores_rv, 2);
  }

  public StoresListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, storeViewIds));
  }

  private StoresListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The recycler view from slot 2 goes to the superclass together with the container.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[2]);
    this.container.setTag(null);
        this.iconButton = (AppCompatImageView) bindings[1];
        this.iconButton.setTag(null);
    root.setTag(R.id.dataBinding, this);

    clickListener = new OnClickListener(this, 1);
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
            // 2 is bit 0x2, the only bit that executeBindings acts on.
            mDirtyFlags = 2;
    }
        requestRebind();
  }

  @Override
  public void setItems(CameraSearchChoiceListener items) {
    this.mItems = items;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
            notifyPropertyChanged(24);
            requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int source, View view) {
    CameraSearchChoiceListener items = this.mItems;

    // A tap before setItems, or after it was given null, does nothing.
    if (items != null) {
      items.press();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // UiUtils.screenHeight is read only here, so a later change needs invalidateAll to take
        // effect.
        BindingAdapters.setHeight(this.container, UiUtils.screenHeight);
        this.iconButton.setOnClickListener(clickListener);
    }
  }
}
