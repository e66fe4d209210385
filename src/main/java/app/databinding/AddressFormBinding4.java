/*
 * Holds typed references to an address form's views for the Android data binding runtime. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * keeps the submit button, four edit fields, progress bar, error view and title view in final
 * fields. The loading state is declared through an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so the subclass that implements setLoading decides how the loading value reaches the
 * views.
 */
public abstract class AddressFormBinding4 extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final AppCompatEditText firstNameField;
    public final AppCompatEditText lastNameField;
    public final AppCompatEditText phoneField;
    public final AppCompatEditText emailField;
    public final ProgressBar progressBar;
    public final AppCompatTextView errorView;
    public final AppCompatTextView titleView;
    /**
     * Not written by this class, so it stays null until subclass code assigns it.
     */
    public Boolean isLoading;

    /**
     * The views arrive already looked up from the layout; the base constructor must run before any
     * of them is stored.
     */
    public AddressFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatButton submitButton, AppCompatEditText firstNameField,
                                 AppCompatEditText lastNameField, AppCompatEditText phoneField,
                                 AppCompatEditText emailField, Guideline guideButtonStart,
                                 AppCompatImageView imageCloseXAddress, ProgressBar progressBar,
                                 AppCompatTextView emailLabel, AppCompatTextView emailHint,
                                 AppCompatTextView errorView, AppCompatTextView subtitleView,
                                 AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.progressBar = progressBar;
        this.errorView = errorView;
        this.titleView = titleView;
    }
    /**
     * Takes a boxed Boolean, so callers may pass null; what a null does to the views is left to
     * the implementing subclass.
     */
    public abstract void setLoading(Boolean isLoading);

}
