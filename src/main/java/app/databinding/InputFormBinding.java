/*
 * Exposes the four text inputs of a contact form, each with its wrapping layout. Setters for a
 * loading flag and the form holder are declared for a subclass to implement. Callers read and
 * update each input and its layout directly through these final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.ContactUsHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {

    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText messageInput;
    public final TextInputLayout messageLayout;
    public Boolean isLoading;
    public ContactUsHolder form;

    /**
     * The first parameter is named editText but becomes nameInput. Inputs and layouts alternate,
     * input then layout, in the order name, email, phone, message, so new fields must keep that
     * order.
     */
    public InputFormBinding(Object bindingComponent, View root, int localFieldCount
            , TextInputEditText editText
            , TextInputLayout nameLayout
            , TextInputEditText emailInput
            , TextInputLayout emailLayout
            , TextInputEditText phoneInput
            , TextInputLayout phoneLayout
            , TextInputEditText messageInput
            , TextInputLayout messageLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = editText;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.messageInput = messageInput;
        this.messageLayout = messageLayout;
    }

    /**
     * isLoading is a boxed Boolean, so null is a possible value distinct from false.
     */
    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setForm(ContactUsHolder form);
}
