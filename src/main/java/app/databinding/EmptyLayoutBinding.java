/*
 * Abstract binding base that passes only the binding component, root view and local field count on
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
  public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout floatingView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
