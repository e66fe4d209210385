/*
 * Abstract base that holds the views of a simple input form and a loading flag, leaving setLoading
 * and the actual bindings to a subclass. The constructor stores each view once under its form
 * name, then again under a second set of names, so two screens can share one layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  public final AppCompatTextView headerText;

  public final AppCompatTextView subheaderText;

  public final AppCompatButton submitButton;

  public final EditText inputField;

  public final AppCompatTextView messageText;

  public final LinearLayout formContainer;

  public final LinearLayout buttonContainer;

  /** The same views under the names the result screen uses: the accepted-result layer, the error layer, and its two texts. */
  public final LinearLayout resultLayout;

  public final LinearLayout emptyLayout;

  public final AppCompatTextView lastCommentText;

  public final AppCompatTextView descriptionText;

  /**
   * Stored by the subclass's setLoading; getLoading returns it, and it is null until set.
   */
  public Boolean mLoading;

  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText, AppCompatTextView subheaderText,
      AppCompatButton submitButton, EditText inputField, AppCompatTextView messageText,
      LinearLayout formContainer, LinearLayout buttonContainer, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subheaderText = subheaderText;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.messageText = messageText;
    this.formContainer = formContainer;
    this.buttonContainer = buttonContainer;
    // These four aliases point at the same view objects as the fields above, so working through
    // either name affects the same view.
    this.resultLayout = formContainer;
    this.emptyLayout = buttonContainer;
    this.lastCommentText = subheaderText;
    this.descriptionText = headerText;
  }

  public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
