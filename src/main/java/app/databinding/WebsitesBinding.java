/*
 * Binds a websites screen whose vertical container is sized to the full screen height and whose
 * back button gets a click listener. No variables are bound, so the only dirty bit is the
 * full-rebind bit set by invalidateAll, which the constructor calls. The first executeBindings
 * attaches the listener and sets the height. Later passes change nothing until invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import app.helpers.BindingAdapters;
import app.helpers.UiUtils;

public class WebsitesBinding extends ContainerBinding
implements listeners.ClickHandler.BaseInterface {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final AppCompatImageView backButton;
    public final View.OnClickListener mCallback59;
    static {
        // The list has no bound expression; its id places it at slot 2 so the parent constructor
        // receives it.
        sViewsWithIds.put(R.id.websites_rv, 2);
    }

    public WebsitesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebsitesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 also serves as the parent's container view, which executeBindings
        // later resizes.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[0]
        , (RecyclerView) bindings[2]
        );
        this.backButton = (AppCompatImageView) bindings[1];
        this.backButton.setTag(null);
        ((LinearLayoutCompat) this.container).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created with this binding and source id 1; the click arrives in this class's onClick
        // with that id.
        mCallback59 = new listeners.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a later invalidateAll schedules a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback59);
            // UiUtils.screenHeight is read at bind time, so a later change to it takes effect only
            // after invalidateAll.
            BindingAdapters.setLayoutHeight((LinearLayoutCompat) this.container, UiUtils.screenHeight);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
    }
}
