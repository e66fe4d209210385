/*
 * Binds a LinearLayoutCompat that holds a RadioGroup, decrement and increment controls and a
 * quantity text, and passes them to the parent constructor. Construction finds the views through
 * VIEW_INDEXES, tags the root with this binding and schedules the first bind. There are no
 * variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class RadioOptionsBinding extends ViewHolderBinding {

    /**
     * Slot 0 is the root, so mapBindings is sized 5 for these four ids.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.bundle_option_rg, 1);
        VIEW_INDEXES.put(R.id.decrement_qty_iv, 2);
        VIEW_INDEXES.put(R.id.qty_et, 3);
        VIEW_INDEXES.put(R.id.increment_qty_iv, 4);
    }

    /**
     * At -1 every bit is dirty until invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public RadioOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_INDEXES));
    }

    private RadioOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slot 4 before slot 3. The increment control is passed third and the
        // quantity text fourth, so the argument order must match the parent's parameters, not the
        // slot numbers.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
