package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final RecyclerView recyclerView;

    public ListBaseBinding(Object dataBindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(dataBindingComponent, root, localFieldCount);
        this.recyclerView = list;
    }

}
