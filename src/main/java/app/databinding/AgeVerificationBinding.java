/*
 * Abstract binding that holds the age-verification layout's widgets and the HomeViewModel
 * variable. AgeVerifyBinding supplies the widgets from its mapped view slots and implements
 * setViewModel. The constructor keeps ten widgets and does not store the text views, the two extra
 * images or the trailing view it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeViewModel;

public abstract class AgeVerificationBinding extends ViewDataBinding {
    @NonNull
    public final Group confirmGroup;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final Group validateAgeGroup;
    @NonNull
    public final RadioButton radioYes;
    @NonNull
    public final RadioButton radioNo;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final Spinner monthSpinner;
    @NonNull
    public final Spinner yearSpinner;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final Group checkGroup;
    /**
     * Written only through setViewModel. The subclass's click callback reads it when a click
     * arrives, so it may be null.
     */
    public HomeViewModel mViewModel;

    public AgeVerificationBinding(Object bindingComponent, View root, int localFieldCount, Group confirmGroup,
                                  ImageView logoImage, Group group, ImageView logoImage2, ImageView logoImage3, RadioButton radioBtnNo,
                                  RadioButton radioYes, RadioGroup radioGroup, Spinner spinnerMonth, Spinner spinnerYear, AppCompatButton submitBtn,
                                  TextView txt, TextView txt2, TextView txt3, TextView txtConfirmTheAccount, TextView txtInvalidateAge, Group checkGroup,
                                  View view) {
        super(bindingComponent, root, localFieldCount);
        // AgeVerifyBinding passes the check_group view (slot 16) into this field.
        this.confirmGroup = confirmGroup;
        this.logoImage = logoImage;
        // Receives the view with id group (slot 17).
        this.validateAgeGroup = group;
        // AgeVerifyBinding passes slot 12 (radio_btn_no) first and slot 11 (radio_btn_yes)
        // second, so the order matters.
        this.radioYes = radioYes;
        this.radioNo = radioBtnNo;
        this.radioGroup = radioGroup;
        // AgeVerifyBinding passes spinner_month (slot 8) and then spinner_year (slot 7), which
        // matches these two assignments.
        this.monthSpinner = spinnerMonth;
        this.yearSpinner = spinnerYear;
        this.submitButton = submitBtn;
        // AgeVerifyBinding passes the validate_age_group view (slot 18) into this field.
        this.checkGroup = checkGroup;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable HomeViewModel ViewModel);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }
}
