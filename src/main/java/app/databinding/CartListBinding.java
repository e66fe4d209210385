/*
 * Abstract data-binding class for a cart list screen. It holds final references to a select-all
 * check box, the item RecyclerView, subtotal and total labels, a checkout button and an
 * empty-state label, all set once through the constructor, plus the current SelectionState view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SelectionState;

public abstract class CartListBinding extends ViewDataBinding {
    public final AppCompatCheckBox selectAllCheckBox;
    public final RecyclerView itemsRecyclerView;
    public final AppCompatTextView subtotalText;
    public final AppCompatTextView totalText;
    public final AppCompatButton checkoutButton;
    public final AppCompatTextView emptyText;
    public SelectionState mViewModel;
    public CartListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatCheckBox selectAllCheckBox,
            RecyclerView itemsRecyclerView, AppCompatTextView subtotalText,
            AppCompatTextView totalText, AppCompatButton checkoutButton,
            AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllCheckBox = selectAllCheckBox;
        this.itemsRecyclerView = itemsRecyclerView;
        this.subtotalText = subtotalText;
        this.totalText = totalText;
        this.checkoutButton = checkoutButton;
        this.emptyText = emptyText;
    }
    /**
     * getViewModel only reports what an implementation stores in mViewModel, because nothing in
     * this class assigns that field.
     */
    public abstract void setViewModel(SelectionState viewModel);

    public SelectionState getViewModel() {
        return mViewModel;
    }
}
