/*
 * Abstract base for a list screen binding with a RelativeLayout root and a RecyclerView. It holds
 * a loading flag, a WishList and a ListHandler as @Bindable fields, whose setters a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ListHandler;
import app.checkout.WishList;

public abstract class ListScreenBinding3 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public Boolean mLoading;
    @Bindable
    public WishList mViewModel;
    @Bindable
    public ListHandler mListViewModel;

    public ListScreenBinding3(
            Object obj,
            View view,
            int i,
            RelativeLayout relativeLayout,
            RecyclerView recyclerView) {
        super(obj, view, i);
        this.root = relativeLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(WishList viewModel);

    public abstract void setListViewModel(ListHandler listViewModel);

    public abstract void setLoading(Boolean loading);

    /** The wish list shown (the view model). */
    public WishList getWishListData() {
        // Returns the field directly, so the result is null until a value has been stored in
        // mViewModel.
        return mViewModel;
    }
}
