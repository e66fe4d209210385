/*
 * Holds one nullable rating slot and no view references; subclasses implement setStatusItem() to
 * store it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.checkout.Rating;

public abstract class StatusBinding extends ViewDataBinding {

  @Nullable
  public Rating mStatusItem;

  public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStatusItem(@Nullable Rating statusItem);
}
