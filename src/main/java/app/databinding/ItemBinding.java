/*
 * Abstract binding with no views of its own that holds an ItemModel3 item and a
 * CameraSearchChoiceListener; subclasses implement the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.checkout.ItemModel3;
import user.CameraSearchChoiceListener;

public abstract class ItemBinding extends ViewDataBinding {
    public ItemModel3 mItem;
    public CameraSearchChoiceListener mModel;

    public ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ItemModel3 Item);

    public abstract void setModel(@Nullable CameraSearchChoiceListener Model);
}
