/*
 * Binds a dialog layout with a close image and two text views found by id, while the root
 * constraint layout fills slot 0 of a four-slot array. The binding has no variables, so
 * executeBindings only clears the dirty flags and never writes to a view.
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

public class InfoDialogBinding extends PlaceholderBinding  {

    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(R.id.close_img, 1);
        VIEW_ID_INDEX.put(R.id.txt, 2);
        VIEW_ID_INDEX.put(R.id.txt_desc, 3);
    }

    public InfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root, and the three ids map to slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_INDEX));
    }
    private InfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * @return true if the binding has pending updates.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses; it marks a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(
        int localFieldId,
        Object variable,
        int variableId
    ) { return false; }
    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces them with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
