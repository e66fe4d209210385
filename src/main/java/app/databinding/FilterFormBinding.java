/*
 * Declares an abstract binding for a contact form of first name, last name, country, phone and
 * email. Each text entry keeps both its edit text and its surrounding input layout as fields. Two
 * variables, an OrdersAndReturnsHolder and a Boolean enable flag, are set through abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.OrdersAndReturnsHolder;

public abstract class FilterFormBinding extends ViewDataBinding {
   public final TextInputEditText firstNameInput;
   public final TextInputLayout firstNameLayout;
   public final TextInputEditText lastNameInput;
   public final TextInputLayout lastNameLayout;
   public final AppCompatSpinner countrySpinner;
   public final TextInputEditText phoneInput;
   public final TextInputLayout phoneLayout;
   public final TextInputEditText emailInput;
   public final TextInputLayout emailLayout;
   public OrdersAndReturnsHolder countryModel;
   /**
    * This is a boxed Boolean, so it can be null as well as true or false before a setter assigns
    * it.
    */
   public Boolean formEnabled;

   /**
    * Each view argument is stored in the field of the same name, in declaration order.
    */
   public FilterFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText firstNameInput, TextInputLayout firstNameLayout, TextInputEditText lastNameInput, TextInputLayout lastNameLayout, AppCompatSpinner countrySpinner, TextInputEditText phoneInput, TextInputLayout phoneLayout, TextInputEditText emailInput, TextInputLayout emailLayout) {
      super(bindingComponent, root, localFieldCount);
      this.firstNameInput = firstNameInput;
      this.firstNameLayout = firstNameLayout;
      this.lastNameInput = lastNameInput;
      this.lastNameLayout = lastNameLayout;
      this.countrySpinner = countrySpinner;
      this.phoneInput = phoneInput;
      this.phoneLayout = phoneLayout;
      this.emailInput = emailInput;
      this.emailLayout = emailLayout;
   }

   public abstract void setCountryModel(OrdersAndReturnsHolder countryModel);

   public abstract void setFormEnabled(Boolean formEnabled);
}
