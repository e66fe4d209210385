/*
 * Abstract data binding for a sign-up and address form. It keeps final references to the form's
 * input layouts, labels, spinners and containers, plus three bound variables (an agreement flag, a
 * form model and a submitter) that subclasses set through the abstract setters. Four more fields
 * reuse views already passed to the constructor, so one view can be reached under two names. The
 * getters only return the stored variables, and two pairs of them read the same field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.callbacks.SignUpSubmitter;
import app.checkout.SignUpFormModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseFormBinding extends ViewDataBinding {
    /**
     * Boxed, so it is null until something assigns it; getChecked returns it unchanged, null
     * included.
     */
    public Boolean mChecked;
    /**
     * Read by both getAddress and getAddressModel.
     */
    public SignUpFormModel mAddress;
    /**
     * Read by both getPayment and getPaymentHandler.
     */
    public SignUpSubmitter mPayment;
    public final CheckBox agreeCheckBox;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout emailLayout;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView captionLabel;
    public final AppCompatSpinner countrySpinner;
    public final View topDivider;
    public final TextInputLayout streetLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout countryLayout;
    public final AppCompatTextView paymentLabel;
    public final AppCompatTextView subtitleLabel;
    public final AppCompatSpinner regionSpinner;
    public final RelativeLayout rowLayout;
    public final LinearLayoutCompat topLabels;
    public final RelativeLayout bottomContainer;
    public final TextInputLayout noteLayout;
    public final AppCompatTextView hintLabel;
    public final AppCompatTextView valueLabel;
    public final AppCompatSpinner typeSpinner;
    public final TextInputLayout additionalLayout;
    public final AppCompatTextView totalLabel;
    public final AppCompatTextView errorLabel;
    public final AppCompatTextView codeLabel;
    /** The same views under the names the sign-up sheet uses (root, keyboard spacer, social buttons). */
    public final RelativeLayout keyboardContainer;
    public final View divider;
    public final LinearLayoutCompat footerLayout;
    public final AppCompatTextView extraLabel;

    /**
     * Implemented by the concrete binding; nothing in this class writes mAddress, so the getters
     * reflect only what an implementation or another caller stores.
     */
    public abstract void setAddressModel(SignUpFormModel addressModel);

    public abstract void setAgreed(Boolean checked);

    public abstract void setPaymentHandler(SignUpSubmitter handler);

    public BaseFormBinding(Object obj, View view, int i, CheckBox agreeCheckBox, TextInputLayout firstNameLayout,
            TextInputLayout lastNameLayout, TextInputEditText nameInput, TextInputLayout phoneLayout,
            TextInputLayout emailLayout, AppCompatTextView titleLabel, AppCompatTextView captionLabel,
            AppCompatSpinner countrySpinner, LinearLayout container, View topDivider, TextInputLayout streetLayout,
            TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout zipLayout,
            TextInputLayout countryLayout, AppCompatTextView paymentLabel, AppCompatTextView subtitleLabel,
            AppCompatSpinner regionSpinner, RelativeLayout rowLayout, LinearLayoutCompat topLabels,
            RelativeLayout bottomContainer, TextInputLayout noteLayout, AppCompatTextView hintLabel,
            AppCompatTextView valueLabel, AppCompatSpinner typeSpinner, TextInputLayout additionalLayout,
            AppCompatTextView totalLabel, AppCompatTextView errorLabel, AppCompatTextView codeLabel) {
        // The int goes to ViewDataBinding as its count of observed local fields; the views are
        // then stored without null checks, so a view passed as null stays null.
        super(obj, view, i);
        this.agreeCheckBox = agreeCheckBox;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.nameInput = nameInput;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.titleLabel = titleLabel;
        this.captionLabel = captionLabel;
        this.countrySpinner = countrySpinner;
        this.topDivider = topDivider;
        this.streetLayout = streetLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.paymentLabel = paymentLabel;
        this.subtitleLabel = subtitleLabel;
        this.regionSpinner = regionSpinner;
        this.rowLayout = rowLayout;
        this.topLabels = topLabels;
        this.bottomContainer = bottomContainer;
        this.noteLayout = noteLayout;
        this.hintLabel = hintLabel;
        this.valueLabel = valueLabel;
        this.typeSpinner = typeSpinner;
        this.additionalLayout = additionalLayout;
        this.totalLabel = totalLabel;
        this.errorLabel = errorLabel;
        this.codeLabel = codeLabel;
        // The alias fields are final, so they can only be set here; each copies a reference
        // already stored above: keyboardContainer gets the row layout, divider the top divider,
        // footerLayout the top labels and extraLabel the error label.
        this.keyboardContainer = rowLayout;
        this.divider = topDivider;
        this.footerLayout = topLabels;
        this.extraLabel = errorLabel;
    }

    /**
     * Returns the boxed flag exactly as stored; a caller that unboxes it must handle null.
     */
    public Boolean getChecked() {
        return mChecked;
    }

    public SignUpFormModel getAddress() {
        return mAddress;
    }

    public SignUpSubmitter getPayment() {
        return mPayment;
    }

    /**
     * Same value as getAddress: both read mAddress, so the two names can never disagree.
     */
    public SignUpFormModel getAddressModel() {
        return mAddress;
    }

    /**
     * Same value as getPayment; both read mPayment.
     */
    public SignUpSubmitter getPaymentHandler() {
        return mPayment;
    }
}
