/*
 * Binds a tracking details layout whose dismiss label closes the dialog. A RecyclerView is passed
 * to ItemListBinding and has no binding expressions here. The single click listener reads
 * itemModel when clicked, so executeBindings only attaches that listener on a full rebind.
 * setItemModel just stores the model and marks a bit that executeBindings does not test.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import app.callbacks.AddressNavigator;
import app.ui.fragments.TrackingDialogFragment;
import com.twobegypt.android.generated.callback.OnClickListener;

public class TrackingDetailsBinding extends ItemListBinding implements OnClickListener.Listener {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The RecyclerView sits in slot 2 and is located by its id. Slot 0 is the root and slot 1
        // the dismiss label.
        viewIds.put(R.id.tracking_details_rv, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView dismissLabel;
    public final View.OnClickListener dismissClick;

    public long dirtyFlags = -1L;
    public TrackingDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TrackingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.dismissLabel = (TextView) bindings[1];
        this.dismissLabel.setTag(null);
        setRootTag(root);
        // listeners
        dismissClick = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AddressNavigator itemModel = this.itemModel;
        boolean itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {
            ((TrackingDialogFragment) itemModel.getHost()).dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit set by invalidateAll attaches the listener, so it is attached once per
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dismissLabel.setOnClickListener(this.dismissClick);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    @Override
    public void setItemModel(@Nullable AddressNavigator ItemModel) {
        // The 0x1 bit only marks the binding as pending. No view depends on itemModel.
        this.itemModel = ItemModel;
        synchronized(this) {
                        dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

}
