/*
 * Binds the confirmation card layout to its four child views and the shared button base, but binds
 * no variables. It keeps only a dirty-flag word that invalidateAll sets and executeBindings
 * clears, so a rebind request finishes without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.twobegypt.android.R;

public class ConfirmAccountBinding extends ButtonBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root card,
     * which is why 5 slots are requested.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.check_img, 1);
        VIEWS_WITH_IDS.put(R.id.txt_confirm_the_account, 2);
        VIEWS_WITH_IDS.put(R.id.txt_description, 3);
        VIEWS_WITH_IDS.put(R.id.submit_btn, 4);
    }
    public long mDirtyFlags = -1L;

    public ConfirmAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }
    private ConfirmAccountBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        ((CardView) bindings[0]).setTag(null);
        // Storing the binding on the root view lets it be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Nothing is observed here (local field count 0), so no field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
