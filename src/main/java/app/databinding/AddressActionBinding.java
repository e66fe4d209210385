/*
 * Binds a two-row address action layout: an order number text plus two clickable rows. The item
 * and model setters record dirty bits under the instance lock and request a rebind.
 * executeBindings later consumes those bits: it refreshes the formatted order number when the item
 * changes, and attaches the row click listeners only on a full rebind. Row clicks come back
 * through _internalCallbackOnClick, keyed by the source id each listener was created with.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import app.checkout.ItemModel3;
import androidx.databinding.DataBindingComponent;
import app.format.OrderFileNames;
import user.CameraSearchChoiceListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.twobegypt.android.R;

import java.util.Objects;

public class AddressActionBinding extends ItemBinding implements com.twobegypt.android.generated.callback.OnClickListener.Listener {
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final androidx.appcompat.widget.AppCompatTextView textView;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    public AddressActionBinding(DataBindingComponent bindingComponent, View root) {
        // The view hierarchy is mapped into four slots, which the private constructor below reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private AddressActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        this.firstRow = (RelativeLayout) bindings[2];
        this.firstRow.setTag(null);
        this.secondRow = (RelativeLayout) bindings[3];
        this.secondRow.setTag(null);
        // Registering the binding on the root lets the data binding runtime find this instance
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // The source ids are crossed with the field names: mCallback2 reports id 2 and is attached
        // to secondRow, while mCallback3 reports id 1 and is attached to firstRow.
        mCallback2 = new com.twobegypt.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.twobegypt.android.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so the all-ones mDirtyFlags value is replaced by
        // the single full-rebind bit 0x4.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending item or model bit is dropped; 0x4
                // still makes executeBindings redo every part.
                mDirtyFlags = 0x4L;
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
    public void setItem(ItemModel3 item) {
        this.mItem = item;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setModel(CameraSearchChoiceListener model) {
        mModel = model;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so no observable is registered and there is
        // nothing to react to.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during binding
            // sets its bit in the fresh word and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel3 item = this.mItem;
        java.lang.String incrementId = null;
        // Mask 0x6 covers the item bit 0x2 and the full-rebind bit 0x4; a model change alone (0x1)
        // leaves the text untouched.
        long itemFlags = dirtyFlags & 0x6L;

        if (itemFlags != 0) {
            if (item != null) {
                incrementId = item.getIncrementId();
            }
            // This runs even with a null item, in which case formatOrderNumber receives a null id.
            incrementId = OrderFileNames.formatOrderNumber("", incrementId);
        }
        if (itemFlags != 0) {
            TextViewBindingAdapter.setText(this.textView, incrementId);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are fixed objects, so they are set once per full rebind rather than on
            // every item change.
            this.firstRow.setOnClickListener(mCallback3);
            this.secondRow.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            CameraSearchChoiceListener model = mModel;
            if (model != null) {
                Objects.requireNonNull(model);
            }
        } else if (sourceId == 2) {
            CameraSearchChoiceListener model = mModel;
            if (model != null) {
                Objects.requireNonNull(model);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
