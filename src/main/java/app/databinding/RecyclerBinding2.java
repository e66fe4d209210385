/*
 * Abstract binding that holds a RecyclerView and its container, plus an AccountViewModel item that
 * is set through the abstract setItem and read back through getItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tabs.AccountViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Public, so it can be written directly as well as through setItem.
     */
    public AccountViewModel mItem;

    public RecyclerBinding2(Object bindingComponent, View root, int localFieldCount,
                            RecyclerView recyclerView, LinearLayoutCompat llSingleCollectionsSections) {
        super(bindingComponent, root, localFieldCount);
        this.itemsRecycler = recyclerView;
        this.container = llSingleCollectionsSections;
    }

    public abstract void setItem(@Nullable AccountViewModel Item);

    public AccountViewModel getItem() {
        // Returns whatever was last stored in mItem, which is null until something sets it.
        return mItem;
    }
}
