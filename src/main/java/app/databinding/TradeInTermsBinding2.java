/*
 * Binding for a trade-in terms layout that has no binding expressions: it maps the root and one
 * text view, passes the text view to the superclass and never updates any view. Its dirty flags
 * only drive hasPendingBindings, which is true from construction until executeBindings clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.twobegypt.android.R;
import androidx.databinding.DataBindingComponent;

public class TradeInTermsBinding2 extends TitleBinding2 {

    /**
     * Slot 1 holds the terms text view, found by id; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_trade_in_terms, 1);
    }

    public long mDirtyFlags = -1L;

    public TradeInTermsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TradeInTermsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only clear the pending flags
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 stands for a full rebind. Since executeBindings ignores the bits, any nonzero
            // value only marks the binding as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
