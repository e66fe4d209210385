/*
 * Declares the views and variables of a PIN entry layout; subclasses implement the three setters,
 * and the getters return the stored fields. Besides its own named fields, the constructor exposes
 * some of the same views again under second names, and setLoading routes the loading state to the
 * flag variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.callbacks.OtpDialogHelper;
import com.chaos.view.PinView;
import app.model.OtpInputModel;

public abstract class PinEntryBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ImageView iconView;

    public final PinView pinView;

    public final TextView titleView;

    public final TextView descriptionView;

    public final AppCompatButton confirmButton;

    public final TextView resendView;

    public final TextView timerView;

    /**
     * Returned by getCallback; the abstract setCallback is where a subclass stores it.
     */
    public OtpInputModel mCallback;

    public OtpDialogHelper mItem;

    public Boolean mFlag;

    public PinEntryBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView backButton
            , ImageView iconView, ImageView loadingShimmer, PinView pinView, TextView titleView, TextView subtitleView
            , AppCompatButton confirmBtn, TextView productCode, TextView productName, TextView menuButton
            , TextView resendView, TextView timerView) {
        super(dataBindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.iconView = iconView;
        this.pinView = pinView;
        this.titleView = titleView;
        descriptionView = subtitleView;
        confirmButton = confirmBtn;
        this.resendView = resendView;
        this.timerView = timerView;
        // resendButton and sendOtpButton both point at the title view, timerText at the subtitle
        // view, errorText at the timer view and errorView at the icon view. Changing a view
        // through one name therefore changes the same object seen under the other.
        resendButton = sendOtpButton = titleView;
        timerText = subtitleView;
        errorText = timerView;
        errorView = iconView;
    }

    public abstract void setCallback(OtpInputModel callback);

    public abstract void setItem(OtpDialogHelper item);

    public abstract void setFlag(Boolean flag);

    /** The views under the names the observers and the resend timer use. */
    public final TextView resendButton, sendOtpButton, timerText, errorText;
    public final ImageView errorView;

    /** Shows the progress while a request runs (the flag variable). */
    public void setLoading(Boolean loading) {
        // Delegates to the abstract setFlag, so the subclass decides which dirty bit and which
        // rebind the loading state triggers.
        setFlag(loading);
    }

    public OtpInputModel getCallback() {
        return mCallback;
    }

    public OtpDialogHelper getItem() {
        return mItem;
    }

    public Boolean getFlag() {
        return mFlag;
    }
}
