/*
 * Binds the filter bottom-sheet layout, which has no variables and no observed fields; its only
 * binding work is sizing ll1 to the screen height. invalidateAll sets the single dirty bit 0x1,
 * and executeBindings applies the height when that bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.twobegypt.android.R;

public class FilterSheetBinding extends DialogBinding {
    /**
     * Maps each layout id to its slot in the bindings array; slots 1 to 9 come from here, and slot
     * 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_linear_ly, 1);
        sViewsWithIds.put(R.id.clear_all, 2);
        sViewsWithIds.put(R.id.selected_filters_layout, 3);
        sViewsWithIds.put(R.id.recycler_filter_container, 4);
        sViewsWithIds.put(R.id.proceed_to_checkout_btn, 5);
        sViewsWithIds.put(R.id.floating_buy_layout, 6);
        sViewsWithIds.put(R.id.card_layout, 7);
        sViewsWithIds.put(R.id.btn_reset, 8);
        sViewsWithIds.put(R.id.btn_filter, 9);
    }

    public FilterSheetBinding(DataBindingComponent bindingComponent, View root) {
        // There are ten slots, 0 to 9, covering the root and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FilterSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in a different order from their indices. The superclass
        // constructor's parameter list decides which view each slot becomes, so any reordering
        // must follow it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.ll1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, so a full rebind and the initial
                // bind are the same event.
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
        // The superclass is given zero local fields, so no observable change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Uses the value held in UiUtils.screenHeight at bind time; a later change to it is
            // applied only after another invalidateAll.
            app.helpers.BindingAdapters.setHeight(this.ll1, app.helpers.UiUtils.screenHeight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
