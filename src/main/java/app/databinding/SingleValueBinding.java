/*
 * Declares one bound variable, a PopupData value, whose setter a subclass implements; the class
 * holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cart.PopupData;

public abstract class SingleValueBinding extends ViewDataBinding {

    public PopupData value;

    public SingleValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setValue(PopupData value);
}
