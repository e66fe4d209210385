/*
 * Abstract binding base with no views of its own. It carries two variables, a SearchProduct state
 * and an ActivityHost dialog, whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.host.ActivityHost;
import app.storelocator.SearchProduct;

public abstract class StateBinding extends ViewDataBinding {
  public SearchProduct mState;

  public ActivityHost mDialog;

  public StateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(ActivityHost dialog);

  public abstract void setState(SearchProduct state);
}
