/*
 * Binds a ConstraintLayout that holds three CardViews, each paired with a text view, and passes
 * all six to the parent constructor. Construction maps the views by id, tags the root with this
 * binding and schedules the first bind. The layout has no variables, so a rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.twobegypt.android.R;

public class LoyaltyCardsBinding extends CardGridBinding  {

    /**
     * Slots 1 to 6 alternate between a card and its label; slot 0 is the root, which gives
     * mapBindings a size of 7.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.cv_points_history, 1);
        VIEW_INDEXES.put(R.id.tv_points_history, 2);
        VIEW_INDEXES.put(R.id.cv_scan_to_redeem, 3);
        VIEW_INDEXES.put(R.id.tv_scan_to_redeem, 4);
        VIEW_INDEXES.put(R.id.cv_loyalty_program_terms, 5);
        VIEW_INDEXES.put(R.id.tv_loyalty_program_terms, 6);
    }

    /**
     * -1 marks every bit dirty until invalidateAll sets the single bit 0x1.
     */
    public long dirtyFlags = -1L;

    public LoyaltyCardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_INDEXES));
    }

    private LoyaltyCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the cards in slot order 5, 1, 3 and the labels in order 6, 2, 4. The
        // argument order, not the slot order, decides which parent field gets which view, so any
        // reordering must keep the two lists in step.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // With this tag set, a binding lookup on the root returns this instance.
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * No view depends on a variable, so clearing the flags is the whole bind.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
