/*
 * Abstract binding base shared by several row layouts. Each of its six constructors takes a
 * different mix of view types and stores them in four Object-typed slots: title, subtitle, hint
 * and root. Callers must cast a slot back to the type that the chosen constructor stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewHolderBinding extends ViewDataBinding {
  /**
   * title and subtitle are final and set by every constructor. hint and root are not final and
   * stay null when the binding is built through either two-view constructor.
   */
  public final Object subtitle;

  public final Object title;

  public Object hint;

  public Object root;

  public ViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup root, AppCompatTextView title, AppCompatTextView subtitle,
      AppCompatTextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.hint = hint;
  }

  public ViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout subtitle, RelativeLayout hint, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.hint = hint;
    this.root = root;
  }

  public ViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatSpinner root, AppCompatTextView subtitle,
      AppCompatTextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.root = root;
    this.subtitle = subtitle;
    this.hint = hint;
  }

  /**
   * Here hint holds a TextInputEditText and root a TextInputLayout. Casting hint to
   * AppCompatTextView, as suits the first constructor, throws ClassCastException.
   */
  public ViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, TextInputEditText hint, TextInputLayout root,
      AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.hint = hint;
    this.root = root;
    this.subtitle = subtitle;
  }

  public ViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat title, RelativeLayout subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * subtitle holds an image here, not text, so code that treats subtitle as a text view fails for
   * this layout.
   */
  public ViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }
}
