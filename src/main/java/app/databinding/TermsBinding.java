/*
 * Binds a terms list layout in which a RecyclerView comes from the id map and a progress bar is
 * the only bound view. Its visibility is computed from a null Boolean that unboxes to false, so
 * every pass sets the bar to GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

public class TermsBinding extends ListBaseBinding {

    /**
     * Slot 2 is the terms list; slots 0 and 1 are the root layout and the progress bar.
     */
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.rv_terms, 2);
    }

    /**
     * Bit 2 marks a full refresh; the starting -1 is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar progressBar;

    public TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIdMap));
    }

    private TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = 0;
        // Mask 3 includes the refresh bit 2, so the first pass and each invalidateAll reach the
        // visibility update.
        int i2 = ((3L & j) > 0L ? 1 : ((3L & j) == 0L ? 0 : -1));
        if (i2 != 0) {
            // Unboxing null gives false, so i becomes 8 and the bar is GONE.
            boolean q = ViewDataBinding.safeUnbox((Boolean) null);
            if (i2 != 0) {
                if (q) {
                    j |= 8L;
                } else {
                    j |= 4L;
                }
            }
            if (!q) {
                i = 8;
            }
        }
        if ((j & 3) != 0) {
            this.progressBar.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
