/*
 * Holds the views of an address form (switches, text input layouts, labels, three spinners and a
 * submit button), along with nullable slots for the form model, a submitter and a submitting flag.
 * Subclasses pass the views in once through the constructor and store the state through the
 * abstract setters. getAddressItem() and getData() return the same model field, and saveButton
 * always refers to the same button as submitButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.checkout.AccountInfoResponseModel;
import app.callbacks.AccountInfoSubmitter;

public abstract class AddressFormBinding extends ViewDataBinding {

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextInputLayout buildingLayout;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final TextInputLayout floorLayout;

  @NonNull
  public final TextInputLayout apartmentLayout;

  @NonNull
  public final TextInputLayout landmarkLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final AppCompatTextView errorLabel;

  @NonNull
  public final AppCompatSpinner stateSpinner;

  @NonNull
  public final AppCompatButton submitButton;

  /** The submit button under the name the account form's binding uses. */
  public final AppCompatButton saveButton;

  @NonNull
  public final TextInputLayout extraLayout;

  @NonNull
  public final AppCompatTextView helperLabel;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatSpinner citySpinner;

  @NonNull
  public final TextInputLayout phoneExtraLayout;

  @Nullable
  public AccountInfoResponseModel mAddressItem;

  @Nullable
  public AccountInfoSubmitter mCityItem;

  /**
   * The flag is boxed, so null is a third state beside true and false. Unlike the two model
   * fields, it has no getter in this class.
   */
  @Nullable
  public Boolean mIsSubmitting;

  public AccountInfoResponseModel getAddressItem() {
    return mAddressItem;
  }

  /** The form's model under the name the spinner listeners read it by. */
  public AccountInfoResponseModel getData() {
    return mAddressItem;
  }

  /**
   * Returns the stored submitter as is, which is null until one is assigned.
   */
  public AccountInfoSubmitter getCityItem() {
    return mCityItem;
  }

  public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch firstSwitch, Switch secondSwitch, TextInputLayout nameLayout,
      TextInputLayout phoneLayout, TextInputLayout emailLayout, TextInputLayout streetLayout,
      TextInputLayout buildingLayout, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel,
      AppCompatSpinner countrySpinner, TextInputLayout floorLayout,
      TextInputLayout apartmentLayout, TextInputLayout landmarkLayout, TextInputLayout zipLayout,
      TextInputLayout notesLayout, AppCompatTextView hintLabel, AppCompatTextView errorLabel,
      AppCompatSpinner stateSpinner, AppCompatButton submitButton, TextInputLayout extraLayout,
      AppCompatTextView helperLabel, AppCompatTextView footerLabel, AppCompatSpinner citySpinner,
      TextInputLayout phoneExtraLayout) {
    // Parameters are matched only by position, and many of them share a type. Passing two
    // TextInputLayouts or two spinners in swapped order still compiles, but each field then holds
    // the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.streetLayout = streetLayout;
    this.buildingLayout = buildingLayout;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.countrySpinner = countrySpinner;
    this.floorLayout = floorLayout;
    this.apartmentLayout = apartmentLayout;
    this.landmarkLayout = landmarkLayout;
    this.zipLayout = zipLayout;
    this.notesLayout = notesLayout;
    this.hintLabel = hintLabel;
    this.errorLabel = errorLabel;
    this.stateSpinner = stateSpinner;
    this.submitButton = submitButton;
    // The same reference is stored twice, so both names reach one button. A listener or enabled
    // state set through saveButton also applies to submitButton.
    this.saveButton = submitButton;
    this.extraLayout = extraLayout;
    this.helperLabel = helperLabel;
    this.footerLabel = footerLabel;
    this.citySpinner = citySpinner;
    this.phoneExtraLayout = phoneExtraLayout;
  }

  /**
   * The setters have no body here; each implementation decides how a new value marks the views for
   * rebinding.
   */
  public abstract void setAddressItem(@Nullable AccountInfoResponseModel addressItem);

  public abstract void setCityItem(@Nullable AccountInfoSubmitter cityItem);

  public abstract void setIsSubmitting(@Nullable Boolean isSubmitting);
}
