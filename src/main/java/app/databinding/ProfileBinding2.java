package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.callbacks.SwatchDialogParams;
import app.model.ProductAttribute;

/**
 * Holds the two bound variables and the root layout; subclasses implement the setters, which are
 * expected to store into viewModel and uiState.
 */
public abstract class ProfileBinding2 extends ViewDataBinding {
  public ProductAttribute viewModel;

  public SwatchDialogParams uiState;

  public final RelativeLayout swatchLayout;

  public ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout swatchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swatchLayout = swatchLayout;
  }

  /**
   * Assigns the view model variable; the concrete subclass decides how the view is refreshed.
   */
  public abstract void setViewModel(ProductAttribute viewModel);

  public abstract void setUiState(SwatchDialogParams uiState);
}
