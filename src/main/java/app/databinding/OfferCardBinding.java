/*
 * Binds a card layout holding an offer image and an offer text, with no variables to bind. The
 * static id map lets mapBindings find the image and text views, which go to the superclass.
 * invalidateAll, hasPendingBindings and executeBindings work over the single bit 0x1, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class OfferCardBinding extends ImageTextBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root card.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.twobegypt.android.R.id.offer_img, 1);
        sViewsWithIds.put(com.twobegypt.android.R.id.offer_txt, 2);
    }

    public OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots: the root card at 0 plus the two views in the id map at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped first so the superclass can receive its bound views
    private OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 only makes hasPendingBindings true until the next
                // executeBindings clears it; no view is updated.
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

    /**
     * With local field count 0 nothing is observed, so no change event ever needs a rebind.
     */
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
