/*
 * Binds a layout made of one FrameLayout, with no variables or listeners. The constructor maps the
 * single root slot, hands it to the superclass as the frame and starts a full rebind.
 * executeBindings only clears the dirty flag, so hasPendingBindings reports true only until the
 * first binding pass has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class FrameContainerBinding extends FrameBinding {

  // dirty flag
  public long mDirtyFlags = -1L;

  public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.frame.setTag(null);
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
