/*
 * Binding for a layout holding a RecyclerView. It maps the root and the list, passes the list to
 * BaseListBinding and has no bound expressions, so each pass only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

public class OrderItemsBinding extends BaseListBinding {

    public static final SparseIntArray includedViewIds;

    public long dirtyFlags = -1L;

    static {
        includedViewIds = new SparseIntArray();
        // Puts the view with id order_items_rv in slot 1 of the mapped array, which is where the
        // constructor reads the RecyclerView from.
        includedViewIds.put(R.id.order_items_rv, 1);
    }


    public OrderItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, includedViewIds));
    }

    // The views are mapped before the superclass constructor receives them
    private OrderItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From here, hasPendingBindings reports true until executeBindings zeroes the flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int cx) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
