/*
 * Binds a layout that holds only a sort recycler view and has no variables or expressions, so each
 * binding pass does nothing but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

public class SortBinding extends RecyclerOnlyBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Gives the recycler view slot 1 so mapBindings can find it and hand it to the superclass;
        // slot 0 is the root layout.
        sViewsWithIds.put(R.id.sort_rv, 1);
    }

    public SortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false after the first executeBindings, because nothing but invalidateAll
            // sets a bit later.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on any value, so a pass only clears the flags, after which nothing
            // is pending.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = -0x1L;
}
