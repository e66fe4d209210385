/*
 * Abstract binding with no views and two variables, a Boolean enabled flag and a LabeledValue
 * item. Subclasses implement the setters, and the getters return mEnabled and mItem as stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.LabeledValue;

public abstract class ToggleBinding extends ViewDataBinding {


    public Boolean mEnabled;
    public LabeledValue mItem;

    public ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setItem(LabeledValue Item);


    public abstract void setEnabled(Boolean Enabled);


    public Boolean getEnabled() {
        return mEnabled;
    }

    public LabeledValue getItem() {
        return mItem;
    }
}
