/*
 * Declares the binding contract for an address entry form. Final fields hold the form's labels,
 * spinners, text inputs with their layouts, switches and buttons. Four mutable variables hold an
 * address model, an AddEditAddressHelper and two Boolean flags. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then copies view arguments into
 * the fields by position. Subclasses supply the four abstract setters, and getData returns
 * whatever address currently holds.
 */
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

public abstract class AddressFormBinding2 extends ViewDataBinding {
   public final AppCompatTextView cityLabel;
   public final AppCompatTextView cityHeading;
   public final AppCompatSpinner citySpinner;
   public final NestedScrollView scrollContainer;
   public final AppCompatSpinner countrySpinner;
   public final FloatingActionButton saveButton;
   public final SwitchCompat defaultSwitch;
   public final SwitchCompat billingSwitch;
   public final TextInputLayout streetLayout;
   public final TextInputEditText streetInput;
   public final TextInputLayout cityLayout;
   public final TextInputLayout postcodeLayout;
   public final TextInputLayout middlenameLayout;
   public final TextInputLayout emailLayout;
   public final AppCompatTextView titleLabel;
   public final AppCompatTextView prefixHeading;
   public final AppCompatSpinner prefixSpinner;
   public final AppCompatButton submitButton;
   public final SwitchCompat saveInAddressBookSwitch;
   public final TextInputLayout stateInputLayout;
   public final AppCompatTextView stateHeading;
   public final AppCompatSpinner stateSpinner;
   public final TextInputLayout streetLine2Layout;
   public final TextInputEditText streetLine2Input;
   public final TextInputLayout streetLine3Layout;
   public final TextInputEditText streetLine3Input;
   public final TextInputLayout streetLine4Layout;
   public final TextInputEditText streetLine4Input;
   public final TextInputLayout prefixLayout;
   public final TextInputEditText emailInput;
   public final TextInputLayout suffixLayout;
   public final AppCompatTextView errorLabel;
   public final AppCompatTextView suffixHeading;
   public final AppCompatSpinner suffixSpinner;
   public final TextInputLayout telephoneLayout;
   /**
    * These binding variables start null. saveEnabled and deleteEnabled are boxed Booleans, so
    * readers must allow for null as well as true and false.
    */
   public AddressFormModel address;
   public AddEditAddressHelper payment;
   public Boolean saveEnabled;
   public Boolean deleteEnabled;

   /**
    * Views are stored by argument position, not by argument name. Several parameters land in a
    * field with a different name, and not every view argument is kept, so changing the argument
    * order shifts which view each field points at.
    */
   public AddressFormBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView cityLabel, AppCompatTextView countryLabel, AppCompatSpinner countrySpinner, NestedScrollView scrollContainer, AppCompatTextView helperLabel, AppCompatSpinner regionSpinner, FloatingActionButton saveButton, SwitchCompat defaultSwitch, SwitchCompat billingSwitch, TextInputLayout streetLayout, TextInputEditText streetInput, TextInputLayout cityLayout, TextInputLayout postcodeLayout, TextInputLayout phoneLayout, TextInputLayout emailLayout, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatSpinner typeSpinner, AppCompatButton submitButton, SwitchCompat primarySwitch, TextInputLayout companyLayout, AppCompatTextView captionLabel, AppCompatTextView noteLabel, AppCompatSpinner categorySpinner, AppCompatTextView warningLabel, TextInputLayout nameLayout, TextInputEditText nameInput, TextInputLayout surnameLayout, TextInputEditText surnameInput, TextInputLayout vatLayout, TextInputEditText vatInput, TextInputLayout ibanLayout, TextInputEditText ibanInput, TextInputLayout taxLayout, AppCompatTextView errorLabel, AppCompatTextView hintLabel, AppCompatSpinner statusSpinner, TextInputLayout phoneInputLayout) {
      super(bindingComponent, root, localFieldCount);
      this.cityLabel = cityLabel;
      // The argument named countryLabel becomes cityHeading, and in the next step countrySpinner
      // becomes citySpinner.
      this.cityHeading = countryLabel;
      this.citySpinner = countrySpinner;
      this.scrollContainer = scrollContainer;
      // regionSpinner is the view exposed as countrySpinner.
      this.countrySpinner = regionSpinner;
      this.saveButton = saveButton;
      this.defaultSwitch = defaultSwitch;
      this.billingSwitch = billingSwitch;
      this.streetLayout = streetLayout;
      this.streetInput = streetInput;
      this.cityLayout = cityLayout;
      this.postcodeLayout = postcodeLayout;
      // phoneLayout is exposed as middlenameLayout.
      this.middlenameLayout = phoneLayout;
      this.emailLayout = emailLayout;
      this.titleLabel = titleLabel;
      this.prefixHeading = subtitleLabel;
      this.prefixSpinner = typeSpinner;
      this.submitButton = submitButton;
      // primarySwitch is exposed as saveInAddressBookSwitch, and companyLayout below it as
      // stateInputLayout.
      this.saveInAddressBookSwitch = primarySwitch;
      this.stateInputLayout = companyLayout;
      this.stateHeading = noteLabel;
      this.stateSpinner = categorySpinner;
      this.streetLine2Layout = nameLayout;
      this.streetLine2Input = nameInput;
      this.streetLine3Layout = surnameLayout;
      this.streetLine3Input = surnameInput;
      this.streetLine4Layout = vatLayout;
      this.streetLine4Input = vatInput;
      // ibanLayout becomes prefixLayout and ibanInput becomes emailInput, while emailLayout keeps
      // its name.
      this.prefixLayout = ibanLayout;
      this.emailInput = ibanInput;
      this.suffixLayout = taxLayout;
      this.errorLabel = errorLabel;
      this.suffixHeading = hintLabel;
      this.suffixSpinner = statusSpinner;
      this.telephoneLayout = phoneInputLayout;
   }

   /**
    * The four setters are abstract, so the subclass decides how each value reaches the address,
    * payment, saveEnabled and deleteEnabled fields and whether it triggers a rebind.
    */
   public abstract void setAddress(AddressFormModel address);

   public abstract void setPayment(AddEditAddressHelper payment);

   public abstract void setSaveEnabled(Boolean saveEnabled);

   public abstract void setDeleteEnabled(Boolean deleteEnabled);

   /** The form model (address), as the spinners' listeners read it. */
   public AddressFormModel getData() {
      // Returns the field directly, so the result is null until address has been assigned.
      return address;
   }
}
