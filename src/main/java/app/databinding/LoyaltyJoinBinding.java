/*
 * Shows or hides a progress bar on a loyalty enrolment layout according to a loading flag.
 * setLoading stores the value, marks bit 0 dirty and requests a rebind. executeBindings copies and
 * clears the dirty bits under the lock; when bit 0 or the full-rebind bit is set, it makes the bar
 * VISIBLE for true and GONE for false or null. The icon, the two texts and the enrol button carry
 * ids only and are handed to the parent binding with no bound data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class LoyaltyJoinBinding extends ActionButtonBinding {

    /**
     * Maps view ids to binding slots so that mapBindings also returns views with no bound
     * expression; slots 2 to 5 fill the arguments the parent constructor needs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: loading, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final ProgressBar progressBar;
    static {
        sViewsWithIds.put(R.id.iv_join_icon, 2);
        sViewsWithIds.put(R.id.tv_Join_to_our_loylty_program, 3);
        sViewsWithIds.put(R.id.tv_and_enjoy_our_benifits, 4);
        sViewsWithIds.put(R.id.btn_enroll_now, 5);
    }

    public LoyaltyJoinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0, the progress bar at 1 and the four id-only views at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LoyaltyJoinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Sets only the full-rebind bit, which the single mask in executeBindings
                    // (0x3) includes, so the bar is refreshed from the current loading value.
                    mDirtyFlags = 0x2L;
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
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        boolean loadingAndroidDatabindingViewModelDataBindingViewDataBindingSafeUnboxNotifiedValue0 = false;
        int loadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read ViewDataBinding.safeUnbox(loading)
                    loadingAndroidDatabindingViewModelDataBindingViewDataBindingSafeUnboxNotifiedValue0 = ViewDataBinding.safeUnbox(loading);
                // The 0x8 and 0x4 bits record the branch taken, only in the local copy; nothing
                // later in this method reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(loadingAndroidDatabindingViewModelDataBindingViewDataBindingSafeUnboxNotifiedValue0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
                    loadingViewVISIBLEViewGONE = (loadingAndroidDatabindingViewModelDataBindingViewDataBindingSafeUnboxNotifiedValue0) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setLoading(true) leaves flags at 0x1, and 0x1 & 0x3 is non-zero, so the bar
            // becomes VISIBLE; a later setLoading(null) makes it GONE.
            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
}
