/*
 * Binds a ConstraintLayout that holds a CardView and a TextView, passing both to the parent
 * constructor. Construction finds them through VIEW_INDEXES, tags the root with this binding and
 * schedules the first bind. There are no variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.twobegypt.android.R;

public class PlanCardBinding extends CardTextBinding  {

    /**
     * Slot 0 is the root, so mapBindings is sized 3 for these two ids.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.image_frame,1);
        VIEW_INDEXES.put(R.id.txt_plan,2);
    }

    /**
     * At -1 every bit is dirty until invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public PlanCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    private PlanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are registered.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.TextView) bindings[2]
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
     * No view depends on a variable, so only the flags are cleared, which ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
