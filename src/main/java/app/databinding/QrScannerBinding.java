/*
 * Binds a QR scanner screen whose only data is an expired flag, which shows or hides a progress
 * bar. The constructor maps six view slots and passes the four id-mapped image and text views to
 * ImageToggleBinding. It clears tags on the root and progress bar, then schedules a full rebind.
 * setExpired marks bit 0x1, and executeBindings applies the visibility when that bit or the
 * full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;
import androidx.databinding.DataBindingComponent;

public class QrScannerBinding extends ImageToggleBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from ids. Slot 0, the root, and slot 1, the progress bar, are tagged
        // views that mapBindings finds without an id entry.
        sViewsWithIds.put(R.id.tv_place_the_QR_code_inside_the_area, 2);
        sViewsWithIds.put(R.id.tv_scanning_will_start_automatically, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }
    // views
    @NonNull
    public final ProgressBar mboundView0;

    public QrScannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private QrScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 5 comes before 4 and slot 2
        // before 3.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (ProgressBar) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces every pending bit, including the initial all-ones value, and
            // still satisfies the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpired(@Nullable java.lang.Boolean expired) {
        this.mExpired = expired;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int expiredViewVISIBLEViewGONE = 0;
        java.lang.Boolean expired = mExpired;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, so the bar stays hidden until expired is explicitly
            // true. For example, true gives VISIBLE, while null or false gives GONE.
            boolean expiredValue = ViewDataBinding.safeUnbox(expired);

            if ((dirtyFlags & 0x3L) != 0) {
                if (expiredValue) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


                expiredViewVISIBLEViewGONE = (expiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(expiredViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
