/*
 * Abstract binding base with no view fields, only a tracking-info variable whose setter subclasses
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.checkout.TrackingInfo;

public abstract class ViewModelBinding extends ViewDataBinding {
  public TrackingInfo mViewModel;

  public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TrackingInfo viewModel);
}
