/*
 * Abstract binding base for a login form layout. It stores the form's views in final fields and
 * carries three variables: the form model, the submitter and a loading flag. Subclasses implement
 * the setters, and the getters return mUser, mProfile and mLoading as they stand, each null until
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.LoginSubmitter;
import app.checkout.LoginFormModel;

public abstract class LoginBindingBase extends ViewDataBinding {
  public final LinearLayoutCompat buttonBar;

  public final TextInputLayout inputLayout;

  public final RelativeLayout container;

  public final RelativeLayout footer;

  public final TextView label;

  public final LottieAnimationView loader;

  public final AppCompatTextView errorText;

  public final AppCompatTextView subtitle;

  public final TextInputLayout titleLayout;
  /** The fingerprint animation (finger_print_iv, the loader) under the name the login sheet uses. */
  public final LottieAnimationView fingerPrintIv;

  /**
   * Read back by getUser. Since setUser is abstract, whether this field follows it depends on the
   * subclass.
   */
  public LoginFormModel mUser;

  public LoginSubmitter mProfile;

  public Boolean mLoading;

  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat buttonBar, TextInputLayout inputLayout, LottieAnimationView loader,
      TextView label, AppCompatTextView subtitle, View separator, RelativeLayout container,
      TextInputLayout titleLayout, LinearLayoutCompat viewBar, RelativeLayout footer,
      AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.loader = loader;
    // Both fields take the same argument, so starting or stopping playback through either name
    // acts on the one view.
    this.fingerPrintIv = loader;
    this.label = label;
    this.subtitle = subtitle;
    this.container = container;
    this.titleLayout = titleLayout;
    this.buttonBar = viewBar;
    this.footer = footer;
    this.errorText = errorText;
  }

  public abstract void setUser(LoginFormModel user);

  public abstract void setProfile(LoginSubmitter profile);

  public abstract void setLoading(Boolean loading);

  public LoginFormModel getUser() {
    return mUser;
  }

  public LoginSubmitter getProfile() {
    return mProfile;
  }

  /**
   * Boxed value that is null until set, so unboxing it without a null check throws
   * NullPointerException.
   */
  public Boolean getLoading() {
    return mLoading;
  }
}
