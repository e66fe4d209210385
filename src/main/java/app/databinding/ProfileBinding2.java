package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.callbacks.SwatchDialogParams;
import app.model.ProductAttribute;

/**
 * Holds the two bound variables and the root layout; subclasses implement the setters, which are
 * expected to store into mViewModel and mUiState.
 */
public abstract class ProfileBinding2 extends ViewDataBinding {
  public ProductAttribute mViewModel;

  public SwatchDialogParams mUiState;

  public final RelativeLayout rootLayout;

  public ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Assigns the view model variable; the concrete subclass decides how the view is refreshed.
   */
  public abstract void setViewModel(ProductAttribute viewModel);

  public abstract void setUiState(SwatchDialogParams uiState);
}
