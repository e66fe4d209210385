/*
 * Binds the checkout steps layout: it maps the root, a container, two page indicator views and a
 * progress bar, and shows or hides the progress bar from the enabled flag. setEnabled sets bit 0x1
 * and invalidateAll sets 0x2; executeBindings clears the bits under the lock and updates the
 * progress bar when either was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class CheckoutStepsBinding extends ContainerBinding2 {

    /**
     * Slots 2 to 4 are found by id; slot 0 is the root and slot 1 the progress bar.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.shipping_page_indicator, 2);
        viewIdMap.put(R.id.payment_page_indicator, 3);
        viewIdMap.put(R.id.container, 4);
    }

    public long pendingFlags = -1L;

    // views
    public final ProgressBar progressBar;

    public CheckoutStepsBinding(DataBindingComponent dataBindingComponent, View v) {
        // Five view slots, indices 0 to 4.
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 5, null, viewIdMap));
    }

    private CheckoutStepsBinding(DataBindingComponent dataBindingComponent, View v, Object[] views) {
        // The base class receives the root (slot 0), the container (4), the payment indicator (3)
        // and the shipping indicator (2), in that order.
        super(dataBindingComponent, v, 0
                , ((RelativeLayout)views[0]), ((FrameLayout)views[4]), ((View)views[3])
                , ((View)views[2]));
        containerLayout.setTag(null);
        progressBar = ((ProgressBar)views[1]);
        progressBar.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        Boolean enabled = this.enabled;
        // Starts at 0, which is View.VISIBLE, and is only ever changed to GONE. Example:
        // setEnabled(true) shows the bar; false or null hides it.
        int progressVisibility = 0;
        long enabledFlags = dirtyFlags & 0x3L;

        if (enabledFlags != 0L) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0L) {
                dirtyFlags |= enabledValue ? 0x8L : 0x4L;
            }
            if (!enabledValue) {
                progressVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone is in the mask executeBindings tests, so it covers the progress bar
            // update.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
