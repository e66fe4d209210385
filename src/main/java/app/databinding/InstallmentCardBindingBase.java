/*
 * Abstract binding base for a card layout that keeps its icon ImageView in a final field for
 * subclasses and callers, and declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class InstallmentCardBindingBase extends ViewDataBinding {
  public final ImageView icon;

  public InstallmentCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
