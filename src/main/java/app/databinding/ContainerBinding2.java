/*
 * Declares a binding that keeps a container RelativeLayout and a divider view and leaves
 * setEnabled abstract; the public enabled field is where a subclass can hold the value for its
 * binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
  public final RelativeLayout containerLayout;

  public final View dividerView;

  public Boolean enabled;

  public ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, FrameLayout frameContainer,
      View dividerView, View frameDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
  }

  public abstract void setEnabled(Boolean enabled);
}
