package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.checkout.PasswordChange;
import app.callbacks.NewPasswordPresenter;

/**
 * Abstract binding that keeps nine of the form views. The LinearLayout argument is not stored in a
 * field.
 */
public abstract class CheckoutFormBinding2 extends ViewDataBinding {
    public CheckoutFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton appCompatButton, LinearLayout linearLayout, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, AppCompatButton appCompatButton2, TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = appCompatButton;
        this.nameLayout = textInputLayout;
        this.nameInput = textInputEditText;
        this.emailLayout = textInputLayout2;
        this.emailInput = textInputEditText2;
        this.nextButton = appCompatButton2;
        this.errorText = textView;
        this.hintText = textView2;
        this.footerText = textView3;
    }

    public abstract void setAddress(PasswordChange passwordChange);

    public abstract void setPayment(NewPasswordPresenter newPasswordPresenter);

    public abstract void setSameAsBilling(Boolean bool);

    public final AppCompatButton submitButton;

    public final TextInputLayout nameLayout;

    public final TextInputEditText nameInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText emailInput;

    public final AppCompatButton nextButton;

    public final TextView errorText;

    public final TextView hintText;

    public final TextView footerText;

    public Boolean sameAsBilling;

    public PasswordChange address;

    public NewPasswordPresenter payment;
}
