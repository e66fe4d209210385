/*
 * Abstract binding for a layout built around a RecyclerView, with three variables: an ItemModel2
 * item, a CameraSearchChoiceListener view model and an enabled flag. Subclasses implement the
 * setters, while the RecyclerView is fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemModel2;
import user.CameraSearchChoiceListener;

public abstract class ListBinding2 extends ViewDataBinding {


    /**
     * A boxed Boolean, so it stays null until setEnabled is called.
     */
    public Boolean mEnabled;

    public ItemModel2 mItem;
    public final RecyclerView recyclerView;
    public CameraSearchChoiceListener mViewModel;

    public ListBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(ItemModel2 item);

    public abstract void setViewModel(CameraSearchChoiceListener viewModel);

    public abstract void setEnabled(Boolean enabled);

}
