/*
 * Abstract binding base for a layout with one text view, kept in a final field; it declares no
 * variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
