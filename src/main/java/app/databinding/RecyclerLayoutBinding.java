/*
 * Abstract binding base for a layout with two RecyclerViews and two LinearLayouts. It holds a
 * ProductListing and a nullable Boolean that subclasses receive through setViewModel and setEmpty,
 * and setLoading is a second way into setEmpty.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.form.ProductListing;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout leftLayout;
    public Boolean empty;
    public final LinearLayout rightLayout;
    public final RecyclerView bottomRecyclerView;
    public ProductListing viewModel;

    public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView bottomRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomRecyclerView = bottomRecyclerView;
    }

    public abstract void setViewModel(ProductListing viewModel);

    public abstract void setEmpty(Boolean empty);

    /** The loading flag (empty: it shows the progress bar) under the name the compare dialogs use. */
    public void setLoading(Boolean loading) {
        // Passes the value on unchanged, so a null loading flag reaches setEmpty as null.
        setEmpty(loading);
    }

}
