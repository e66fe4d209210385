/*
 * Abstract binding base for a price-option row: it holds a PriceOption view model, the row layout
 * and its radio button, and subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cart2.PriceOption;

public abstract class OptionBinding extends ViewDataBinding {
  public PriceOption mViewModel;

  public final LinearLayoutCompat rootLayout;

  public final AppCompatRadioButton optionButton;
  /** The option's row under the name the shipping step uses when it disables a method. */
  public final LinearLayoutCompat optionTitle;

  public OptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, AppCompatRadioButton optionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.optionButton = optionButton;
    // optionTitle is the same view object as rootLayout, not a separate child view.
    this.optionTitle = rootLayout;
  }

  public abstract void setViewModel(PriceOption viewModel);

    public PriceOption getViewModel() {
        return mViewModel;
    }
}
