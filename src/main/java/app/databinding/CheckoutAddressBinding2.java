/*
 * Concrete binding for the checkout address layout with no bound expressions: it only captures the
 * RecyclerView and the root view, and its rebind pass just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

public class CheckoutAddressBinding2 extends CheckoutAddressBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * No view depends on a variable, so a rebind has nothing to apply beyond resetting the pending
     * flag that hasPendingBindings reports.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The view with this id lands in slot 1 of the array mapBindings returns; slot 0 is the
        // root, and the 2 passed below sizes the array for both.
        sparseIntArray.put(R.id.checkout_address_rv, 1);
    }

    public CheckoutAddressBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private CheckoutAddressBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (RecyclerView) objects[1]);
        // Replaced straight away by invalidateAll, which sets the flags to 1.
        this.dirtyFlags = -1;
        ((RelativeLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The super call declares 0 observed local fields, so there is never a field change to react
     * to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
