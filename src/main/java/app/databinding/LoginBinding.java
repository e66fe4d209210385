/*
 * Binds the login screen: the username and password fields two-way to a LoginFormModel, a progress
 * bar to a loading flag, and three click listeners that submit, open sign-up, or open the
 * forgot-password dialog through a LoginSubmitter. Setters store a variable, OR in a dirty bit
 * (user 0x1, loading 0x2, profile 0x4) and request a rebind. invalidateAll sets 0x8, which the
 * one-time setup in executeBindings tests. Text edits flow back into the model through the inverse
 * listeners, and model changes reported through the registration made in setUser mark bit 0x1
 * again.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.SignUpBottomSheetFragment;
import com.twobegypt.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import app.callbacks.LoginSubmitter;
import app.checkout.LoginFormModel;
import app.ui.fragments.ForgotPasswordDialog;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginBinding extends LoginBindingBase implements OnClickListener.Listener {
  /**
   * Id-only views and their slots 7 to 15 in the array that mapBindings fills; slots 0 to 6 come
   * from tagged views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.txt_focus, 8);
    sViewsWithIds.put(R.id.email_til, 9);
    sViewsWithIds.put(R.id.password_til, 10);
    sViewsWithIds.put(R.id.social_login_divider, 11);
    sViewsWithIds.put(R.id.social_login_container, 12);
    sViewsWithIds.put(R.id.keyboard_height_layout, 13);
    sViewsWithIds.put(R.id.fingerprint_error_tv, 14);
    sViewsWithIds.put(R.id.finger_print_iv, 15);
  }

  public final TextInputEditText usernameInput;

  public final TextInputEditText passwordInput;

  public final AppCompatButton loginButton;

  public final TextView signUpText;

  public final ProgressBar progressBar;

  // callback id 2: submit login
  public final View.OnClickListener loginClickListener;

  // callback id 3: open sign-up
  public final View.OnClickListener signUpClickListener;

  // callback id 1: open forgot password
  public final View.OnClickListener forgotPasswordClickListener;

  /**
   * Runs on each text change of the username field, because executeBindings installs it through
   * the text watcher. With no user set, the typed text is not stored anywhere.
   */
  public InverseBindingListener usernameTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // copies the edited text into user.username
      String username = TextViewBindingAdapter.getTextString(usernameInput);
      LoginFormModel loginFormModel = mUser;
      if (loginFormModel != null) {
        loginFormModel.setUsername(username);
      }
    }
  };

  /**
   * Same pattern for the password field, writing into the model's password.
   */
  public InverseBindingListener passwordTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // copies the edited text into user.password
      String password = TextViewBindingAdapter.getTextString(passwordInput);
      LoginFormModel loginFormModel = mUser;
      if (loginFormModel != null) {
        loginFormModel.setPassword(password);
      }
    }
  };

  public long mDirtyFlags = -1L;

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    // 16 is the total number of view slots, 0 through 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent bindingComponent,
                       View root, Object[] bindings) {
    // The 1 is the count of observable local fields; only the user model, at local id 0, is
    // registered.
    super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[7]
            , (TextInputLayout) bindings[9]
            , (LottieAnimationView) bindings[15]
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[13]
            , (RelativeLayout) bindings[0]
            , (TextInputLayout) bindings[10]
            , (LinearLayoutCompat) bindings[12]
            , (RelativeLayout) bindings[11]
            , (AppCompatTextView) bindings[8]);
    // Each setTag(null) clears the tag that mapBindings used to find the view during mapping.
    this.subtitle.setTag(null);
    this.container.setTag(null);
    this.usernameInput = (TextInputEditText) bindings[1];
    this.usernameInput.setTag(null);
    this.passwordInput = (TextInputEditText) bindings[2];
    this.passwordInput.setTag(null);
    this.loginButton = (AppCompatButton) bindings[4];
    this.loginButton.setTag(null);
    this.signUpText = (TextView) bindings[5];
    this.signUpText.setTag(null);
    this.progressBar = (ProgressBar) bindings[6];
    this.progressBar.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view.
    root.setTag(R.id.dataBinding, this);
    // Each id passed here is the value that _internalCallbackOnClick switches on.
    this.loginClickListener = new OnClickListener(this, 2);
    this.signUpClickListener = new OnClickListener(this, 3);
    this.forgotPasswordClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int position, View view) {
    switch (position) {
      case 2: {
        // profile.submitLogin(user)
        LoginSubmitter profile = this.mProfile;
        LoginFormModel loginFormModel = mUser;
        if (profile != null) {
          profile.submitLogin(loginFormModel);
        }
        break;
      }
      case 3: {
        // shows the sign-up bottom sheet
        LoginSubmitter profile = this.mProfile;
        if (profile != null) {
          // Shown on the child fragment manager of the profile's fragment, with an empty tag.
          new SignUpBottomSheetFragment().show(profile.fragment.getChildFragmentManager(), "");
        }
        break;
      }
      case 1: {
        // shows the forgot password dialog for the entered username
        LoginSubmitter profile = this.mProfile;
        LoginFormModel loginFormModel = mUser;
        // Both a profile and a user are required. The model's username at click time is handed to
        // the dialog under the key email.
        if (profile != null && loginFormModel != null) {
          String userUsernameValue = loginFormModel.getUsername();
          ForgotPasswordDialog dialog = new ForgotPasswordDialog();
          Bundle bundle = new Bundle();
          bundle.putString("email", userUsernameValue);
          dialog.setArguments(bundle);
          dialog.show(profile.fragment.getChildFragmentManager(), ForgotPasswordDialog.class.getSimpleName());
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // loading
    Boolean loading = this.mLoading;
    // user
    LoginFormModel loginFormModel = mUser;
    // user.username
    String userUsername = null;
    // user.password
    String userPassword = null;

    // loading ? View.VISIBLE : View.GONE
    int loadingViewVISIBLEViewGONE = 0;

    // Mask 0xa covers the loading bit 0x2 and the full-invalidate bit 0x8. Unboxing turns a null
    // loading value into false, so the progress bar stays GONE until loading is set to true. The
    // 0x10 and 0x20 bits record the chosen branch only in the local copy.
    if ((dirtyFlags & 0xaL) != 0) {
      boolean loadingUnboxed = ViewDataBinding.safeUnbox(loading);
      if ((dirtyFlags & 0xaL) != 0) {
        if (loadingUnboxed) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      loadingViewVISIBLEViewGONE = ((loadingUnboxed) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0x9 covers the user bit 0x1 and 0x8. With no user, both fields get null text.
    if ((dirtyFlags & 0x9L) != 0) {
      if (loginFormModel != null) {
        userPassword = loginFormModel.getPassword();
        userUsername = loginFormModel.getUsername();
      }
    }
    // Listeners, text watchers and the container height (UiUtils.screenHeight) are set only on a
    // full invalidate, which the constructor triggers once.
    if ((dirtyFlags & 0x8L) != 0) {
      this.subtitle.setOnClickListener(forgotPasswordClickListener);
      BindingAdapters.setHeight(this.container, UiUtils.screenHeight);
      TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordTextAttrChanged);
      this.loginButton.setOnClickListener(loginClickListener);
      this.signUpText.setOnClickListener(signUpClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // This runs after the watchers are installed in the same pass, so text set here also passes
      // through the inverse listeners into the model.
      TextViewBindingAdapter.setText(this.usernameInput, userUsername);
      TextViewBindingAdapter.setText(this.passwordInput, userPassword);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the user model, is registered, so any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeUser((LoginFormModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeUser(LoginFormModel UserLoginFormModel, int fieldId) {
    // Only a change reported with field id 0 marks the user bit. Any other field id returns false
    // and schedules nothing.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setUser(LoginFormModel user) {
    // Registering under local id 0 routes this model's change notifications to onFieldChange in
    // place of any previous user's.
    updateRegistration(0, user);
    this.mUser = user;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setProfile(LoginSubmitter profile) {
    // No view in executeBindings depends on bit 0x4; the profile is read only when a click
    // arrives.
    this.mProfile = profile;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLoading(Boolean loading) {
    // A null value behaves as false when executeBindings unboxes it.
    this.mLoading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

}
