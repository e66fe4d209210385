/*
 * Holds a container and a recycler view for a list screen, and declares setters for an adapter
 * holder, a view model and a boxed flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.host.ActivityHost;
import app.storelocator.LocationsResponse;

public abstract class ProductsListBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final RecyclerView recyclerView;
    public LocationsResponse adapterHolder;
    public Boolean isEmpty;

    public ProductsListBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * Parameter names differ from what they feed: setAdapter takes a LocationsResponse, and
     * setRefreshing below takes a value named isEmpty that matches the isEmpty field.
     */
    public abstract void setAdapter(LocationsResponse adapterHolder);

    public abstract void setViewModel(ActivityHost viewModel);

    public abstract void setRefreshing(Boolean isEmpty);
}
