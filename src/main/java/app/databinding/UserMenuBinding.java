/*
 * Binds a menu row with an icon and text views. On a full rebind it makes the icon visible, clears
 * the secondary text and attaches a click listener created with callback id 1. Bits in mDirtyFlags
 * decide what executeBindings updates, and invalidateAll is the only method in this class that
 * sets them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingComponent;
import app.helpers.BindingAdapters;
import com.twobegypt.android.R;
import listeners.ClickHandler;
import view.TextBindingAdapter;

public class UserMenuBinding extends IconTextBinding implements ClickHandler.Listener {
    /**
     * Maps user_menu_desc to slot 4 so that mapBindings fills it; the superclass receives that
     * view as its second text view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.user_menu_desc, 4);
    }
    public final AppCompatImageView iconView;
    public final android.view.View.OnClickListener menuClickListener;

    public UserMenuBinding(BindingComponent bindingComponent, View root) {
        // Five slots are used: 0 for the root, 1 for the LinearLayout, 2 for the icon, and 3 and 4
        // for the text views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UserMenuBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView = ((AppCompatImageView) bindings[2]);
        this.iconView.setTag(null);
        this.iconObject.setTag(null);
        this.secondaryIcon.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        this.menuClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll sets 0x4, which this 0x6 mask includes. Visibility 0 is View.VISIBLE. The
        // cast of secondaryIcon to AppCompatTextView throws if that view has another type.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibility(this.iconView, 0);
            TextBindingAdapter.setText((AppCompatTextView) this.secondaryIcon, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconObject.setOnClickListener(this.menuClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Sets only 0x4; both blocks in executeBindings include that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int callbackId, View v) {
    }

    /**
     * The local field count is 0, so nothing is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
