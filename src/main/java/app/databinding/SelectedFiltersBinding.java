/*
 * Binds a filters panel whose only expression sizes the root to the screen height. The clear-all
 * text, the selected filters layout and the filter container carry no expressions and are located
 * through sViewsWithIds. The constructor passes them, with the root, to the superclass. There are
 * no setters or observed fields, so the layout is bound only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import com.twobegypt.android.R;

public class SelectedFiltersBinding extends ViewHolderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views take slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.clear_all, 1);
        sViewsWithIds.put(R.id.selected_filters_layout, 2);
        sViewsWithIds.put(R.id.filter_container, 3);
    }

    public SelectedFiltersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SelectedFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            );
        ((RelativeLayout) this.hint).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) is the only flag, and it drives the single height step.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The height is read from UiUtils.screenHeight at bind time, so a later change to that
            // value takes effect only after invalidateAll runs again.
            BindingAdapters.setHeight((RelativeLayout) this.hint, UiUtils.screenHeight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
