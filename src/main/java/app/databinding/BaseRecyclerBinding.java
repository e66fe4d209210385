/*
 * Abstract data binding for a RecyclerView layout with two bound variables, an item list model and
 * a loading flag, whose setters are left abstract for concrete bindings to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemListModel;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public ItemListModel data;
    public Boolean loading;
    public final RecyclerView list;

    public abstract void setData(ItemListModel data);

    public abstract void setLoading(Boolean loading);

    public BaseRecyclerBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.list = recyclerView;
    }
}
