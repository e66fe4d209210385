/*
 * Abstract base for a binding whose layout has a LinearLayoutCompat root and a RecyclerView; it
 * keeps those two views and four @Bindable fields and leaves the four setters to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.OrderDetails;
import tabs.AccountViewModel;

public abstract class FormBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public Boolean viewModel;
    @Bindable
    public String handler;
    @Bindable
    public OrderDetails loading;
    @Bindable
    public AccountViewModel title;
    public FormBinding2(Object obj, View view, int i,
            LinearLayoutCompat linearLayoutCompat1,
            RecyclerView recyclerView) {
        // The int goes straight to ViewDataBinding, which takes it as the count of observable
        // fields to track.
        super(obj, view, i);

        this.root = linearLayoutCompat1;
        // Both views are final and must be non-null, as the annotations declare.
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(OrderDetails viewModel);

    public abstract void setHandler(AccountViewModel handler);

    public abstract void setTitle(String title);

    public abstract void setLoading(Boolean loading);
}
