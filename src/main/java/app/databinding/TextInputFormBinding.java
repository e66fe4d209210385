/*
 * Wraps a text input layout bound to an email form, a sharing presenter and a flag. setLoading
 * forwards to the abstract setEnabled, so the loading and enabled names share the single visible
 * field, which getLoading returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.WishListSharingPresenter;
import app.checkout.EmailForm;

public abstract class TextInputFormBinding extends ViewDataBinding {
    public final TextInputLayout inputLayout;
    public EmailForm field;
    public WishListSharingPresenter handler;
    public Boolean visible;

    public TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextInputLayout inputLayout, TextInputLayout regionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
    }
    public abstract void setField(EmailForm field);

    public abstract void setHandler(WishListSharingPresenter handler);

    public abstract void setEnabled(Boolean visible);

    /** The form shown (field), as the sharing presenter reads it. */
    public EmailForm getWishListForm() {
        return field;
    }

    /** The progress shown while the list is sent (visible). */
    public Boolean getLoading() {
        return visible;
    }

    /**
     * Does no work of its own; the subclass's setEnabled decides what a loading value does to the
     * views, including a null one.
     */
    public void setLoading(Boolean loading) {
        setEnabled(loading);
    }

}
