/*
 * Binds a payment-option row layout that has no variables. The static id map lets mapBindings find
 * the five views by id, and the constructor hands them in the order PaymentOptionBinding expects.
 * executeBindings only clears the single pending bit, so a rebind never changes any view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class PaymentOptionItemBinding extends PaymentOptionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 5; slot 0 is the root ConstraintLayout, which has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.twobegypt.android.R.id.payment_constraint_layout, 1);
        sViewsWithIds.put(com.twobegypt.android.R.id.radio_btn, 2);
        sViewsWithIds.put(com.twobegypt.android.R.id.txt_title, 3);
        sViewsWithIds.put(com.twobegypt.android.R.id.payment_img, 4);
        sViewsWithIds.put(com.twobegypt.android.R.id.txt_more_information, 5);
    }

    public PaymentOptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // the views are mapped first so the superclass can receive its bound views
    private PaymentOptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters; for example payment_img in
        // slot 4 becomes paymentImage, and radio_btn in slot 2 becomes radioButton.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 exists, so invalidating just keeps hasPendingBindings true until
        // executeBindings clears it.
        synchronized(this) {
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
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
