package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.AddEditAddressHelper;
import app.checkout.AddressFormModel;

/**
 * Holds the address form's views and the four bound values. Subclasses must push each value into
 * the views when its setter is called.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {
   public final AppCompatTextView cityLabel;
   public final AppCompatTextView countryLabel;
   public final AppCompatSpinner countrySpinner;
   public final NestedScrollView scrollContainer;
   public final AppCompatSpinner regionSpinner;
   public final FloatingActionButton saveButton;
   public final SwitchCompat defaultSwitch;
   public final SwitchCompat billingSwitch;
   public final TextInputLayout streetLayout;
   public final TextInputEditText streetInput;
   public final TextInputLayout cityLayout;
   public final TextInputLayout postcodeLayout;
   public final TextInputLayout phoneLayout;
   public final TextInputLayout emailLayout;
   public final AppCompatTextView titleLabel;
   public final AppCompatTextView subtitleLabel;
   public final AppCompatSpinner typeSpinner;
   public final AppCompatButton submitButton;
   public final SwitchCompat primarySwitch;
   public final TextInputLayout companyLayout;
   public final AppCompatTextView noteLabel;
   public final AppCompatSpinner categorySpinner;
   public final TextInputLayout nameLayout;
   public final TextInputEditText nameInput;
   public final TextInputLayout surnameLayout;
   public final TextInputEditText surnameInput;
   public final TextInputLayout vatLayout;
   public final TextInputEditText vatInput;
   public final TextInputLayout ibanLayout;
   public final TextInputEditText ibanInput;
   public final TextInputLayout taxLayout;
   public final AppCompatTextView errorLabel;
   public final AppCompatTextView hintLabel;
   public final AppCompatSpinner statusSpinner;
   public final TextInputLayout phoneInputLayout;
   /**
    * Bound values start as null until a setter runs. The Boolean flags are boxed, so null is a
    * possible third state.
    */
   public AddressFormModel address;
   public AddEditAddressHelper payment;
   public Boolean saveEnabled;
   public Boolean deleteEnabled;

   /**
    * Views arrive in layout order, and only the ones assigned below are kept as fields.
    * localFieldCount is passed on to ViewDataBinding unchanged.
    */
   public AddressFormBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView cityLabel, AppCompatTextView countryLabel, AppCompatSpinner countrySpinner, NestedScrollView scrollContainer, AppCompatTextView helperLabel, AppCompatSpinner regionSpinner, FloatingActionButton saveButton, SwitchCompat defaultSwitch, SwitchCompat billingSwitch, TextInputLayout streetLayout, TextInputEditText streetInput, TextInputLayout cityLayout, TextInputLayout postcodeLayout, TextInputLayout phoneLayout, TextInputLayout emailLayout, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatSpinner typeSpinner, AppCompatButton submitButton, SwitchCompat primarySwitch, TextInputLayout companyLayout, AppCompatTextView captionLabel, AppCompatTextView noteLabel, AppCompatSpinner categorySpinner, AppCompatTextView warningLabel, TextInputLayout nameLayout, TextInputEditText nameInput, TextInputLayout surnameLayout, TextInputEditText surnameInput, TextInputLayout vatLayout, TextInputEditText vatInput, TextInputLayout ibanLayout, TextInputEditText ibanInput, TextInputLayout taxLayout, AppCompatTextView errorLabel, AppCompatTextView hintLabel, AppCompatSpinner statusSpinner, TextInputLayout phoneInputLayout) {
      super(bindingComponent, root, localFieldCount);
      this.cityLabel = cityLabel;
      this.countryLabel = countryLabel;
      this.countrySpinner = countrySpinner;
      this.scrollContainer = scrollContainer;
      this.regionSpinner = regionSpinner;
      this.saveButton = saveButton;
      this.defaultSwitch = defaultSwitch;
      this.billingSwitch = billingSwitch;
      this.streetLayout = streetLayout;
      this.streetInput = streetInput;
      this.cityLayout = cityLayout;
      this.postcodeLayout = postcodeLayout;
      this.phoneLayout = phoneLayout;
      this.emailLayout = emailLayout;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.typeSpinner = typeSpinner;
      this.submitButton = submitButton;
      this.primarySwitch = primarySwitch;
      this.companyLayout = companyLayout;
      this.noteLabel = noteLabel;
      this.categorySpinner = categorySpinner;
      this.nameLayout = nameLayout;
      this.nameInput = nameInput;
      this.surnameLayout = surnameLayout;
      this.surnameInput = surnameInput;
      this.vatLayout = vatLayout;
      this.vatInput = vatInput;
      this.ibanLayout = ibanLayout;
      this.ibanInput = ibanInput;
      this.taxLayout = taxLayout;
      this.errorLabel = errorLabel;
      this.hintLabel = hintLabel;
      this.statusSpinner = statusSpinner;
      this.phoneInputLayout = phoneInputLayout;
   }

   /**
    * Each setter is abstract. The concrete binding decides which views react and when they are
    * refreshed.
    */
   public abstract void setAddress(AddressFormModel address);

   public abstract void setPayment(AddEditAddressHelper payment);

   public abstract void setSaveEnabled(Boolean saveEnabled);

   public abstract void setDeleteEnabled(Boolean deleteEnabled);
}
