package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.WishListSharingPresenter;
import app.checkout.FormField;

/**
 * Base binding for one text input of a form. The region layout passed in is not kept.
 */
public abstract class TextInputFormBinding extends ViewDataBinding {
    public final TextInputLayout inputLayout;
    public FormField field;
    public WishListSharingPresenter handler;
    public Boolean visible;

    public TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextInputLayout inputLayout, TextInputLayout regionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
    }
    public abstract void setField(FormField field);

    public abstract void setHandler(WishListSharingPresenter handler);

    /**
     * Named setEnabled, but it sets the field called visible.
     */
    public abstract void setEnabled(Boolean visible);

}
