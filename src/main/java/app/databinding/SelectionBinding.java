/*
 * Declares a row binding with two variables, a RowModel item and a nullable selected flag;
 * subclasses implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.RowModel;

public abstract class SelectionBinding extends ViewDataBinding {

    // variables
    public Boolean selected;
    public RowModel item;

    public SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setItem(RowModel Item);

    public abstract void setSelected(Boolean ColorValue);

}
