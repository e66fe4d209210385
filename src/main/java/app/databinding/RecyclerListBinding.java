/*
 * Abstract binding base for a list layout: a RecyclerView, an empty-state container and its icon
 * are stored as final fields, and an ItemList variable is set through a setter that a concrete
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.ItemList;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.LinearLayoutCompat emptyContainer;
    public final androidx.appcompat.widget.AppCompatImageView emptyIcon;
    /**
     * Null until assigned; getItems returns it as it stands.
     */
    public ItemList mItems;

    public RecyclerListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.LinearLayoutCompat emptyContainer
        , androidx.appcompat.widget.AppCompatImageView emptyIcon
    ) {
        // localFieldCount is the number of observable slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.emptyIcon = emptyIcon;
    }
    public abstract void setItems(ItemList Items);

    public ItemList getItems() {
        return mItems;
    }
}
