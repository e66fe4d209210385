/*
 * Binds an info dialog layout with a close image and two text views. It binds no variables, so its
 * flag bookkeeping only tracks whether a pass is due: invalidateAll sets 0x1, and
 * hasPendingBindings stays true until executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class InfoDialogBinding2 extends PlaceholderBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 3 are the close_img image and the txt and txt_desc text views; slot 0 is the
        // root ConstraintLayout.
        viewIdMap.put(R.ViewIds.close_img, 1);
        viewIdMap.put(R.ViewIds.txt, 2);
        viewIdMap.put(R.ViewIds.txt_desc, 3);
    }

    public long pendingFlags = -1L;

    public InfoDialogBinding2(DataBindingComponent dataBindingComponent, View v) {
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 4, null, viewIdMap));
    }

    private InfoDialogBinding2(DataBindingComponent dataBindingComponent, View v, Object[] views) {
        super(dataBindingComponent, v, 0
                , ((ImageView)views[1])
                , ((TextView)views[2])
                , ((TextView)views[3])
                , 1);
        ((ConstraintLayout)views[0]).setTag(null);
        v.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so the pass only clears the pending bits.
        synchronized(this) {
            pendingFlags = 0L;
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
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never requests a rebind.
        return false;
    }
}
