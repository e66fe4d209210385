/*
 * Abstract data-binding holder for a form layout. The constructor stores the inflated views in
 * public final fields, and a concrete subclass implements the three abstract setters that push a
 * PasswordChange, a NewPasswordPresenter and a Boolean flag into the layout. The same view objects
 * are also exposed under new-password names, so code using either set of names works on the same
 * widgets. The getters here only read the m-prefixed fields, which stay null until something
 * assigns them.
 */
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
        // newPasswordEt, newPassword and confirmNewPassword hold the same objects as emailInput,
        // emailLayout and nameLayout, so any change made through one name shows through the other.
        this.newPasswordEt = textInputEditText2;
        this.newPassword = textInputLayout2;
        this.confirmNewPassword = textInputLayout;
    }

    /**
     * Implemented by the concrete subclass; getAddress only returns mAddress, so it reflects
     * whatever that implementation stored.
     */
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

    public Boolean mSameAsBilling;

    public PasswordChange mAddress;

    public NewPasswordPresenter mPayment;
    /** The same views under the names the new-password screen uses. */
    public final TextInputEditText newPasswordEt;
    public final TextInputLayout newPassword;
    public final TextInputLayout confirmNewPassword;

    public PasswordChange getAddress() {
        return mAddress;
    }

    public NewPasswordPresenter getPayment() {
        return mPayment;
    }

    public Boolean getSameAsBilling() {
        return mSameAsBilling;
    }

    /** The loading flag (sameAsBilling) under the name the new-password screen uses. */
    public Boolean getIsLoading() {
        return mSameAsBilling;
    }

    /**
     * Forwards to the abstract setSameAsBilling, so the subclass decides how the flag reaches
     * mSameAsBilling and the views.
     */
    public void setIsLoading(Boolean isLoading) {
        setSameAsBilling(isLoading);
    }
}
