/*
 * Maps a quantity row's bundle-option spinner, decrement and increment views and quantity field
 * from the root, and passes them to ViewHolderBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

/**
 * A binding with no variables. The views are handed to the base class once, and executeBindings() only clears
 * the dirty state.
 */
public class QuantityBinding extends ViewHolderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    public long mDirtyFlags = -1L;

    static {
        // These four ids take indices 1 to 4 of the bindings array; index 0 is the root
        // LinearLayoutCompat.
        sViewsWithIds.put(R.id.dropdown_bundle_option_spinner, 1);
        sViewsWithIds.put(R.id.decrement_qty_iv, 2);
        sViewsWithIds.put(R.id.qty_et, 3);
        sViewsWithIds.put(R.id.increment_qty_iv, 4);
    }

    public QuantityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QuantityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in a different order from their indices: decrement
        // (2), spinner (1), increment (4), then the quantity field (3).
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatSpinner) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1, so hasPendingBindings reports true until the next executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

}
