/*
 * Keeps a checkout form's layout, scroll view and submit button in final fields and declares
 * setters for an address holder, a view model and a loading flag, which subclasses implement. The
 * three variable fields are not assigned here and stay null until subclass code writes them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.form.FieldListHolder;
import search.AdvancedSearchHandler;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    public final LinearLayoutCompat formLayout;
    public final NestedScrollView scrollView;
    public final MaterialButton submitButton;
    public FieldListHolder address;
    public AdvancedSearchHandler mViewModel;
    public Boolean isLoading;

    /**
     * The views arrive already found in the layout; the constructor stores them after the base
     * constructor runs.
     */
    public CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayoutCompat formLayout, NestedScrollView scrollView,
                                 MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
    }
    public abstract void setAddress(FieldListHolder address);

    public abstract void setViewModel(AdvancedSearchHandler viewModel);

    /**
     * Boxed Boolean, so null is a value callers can pass.
     */
    public abstract void setLoading(Boolean isLoading);

}
