/*
 * Abstract binding base with no views of its own, holding one CameraSearchChoiceListener that
 * subclasses receive through setData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import user.CameraSearchChoiceListener;

public abstract class SimpleItemBinding extends ViewDataBinding {

    public CameraSearchChoiceListener data;

    public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(CameraSearchChoiceListener data);

}
