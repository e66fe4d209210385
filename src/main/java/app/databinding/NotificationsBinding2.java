/*
 * Binds a full-screen notifications sheet: a root sized to the screen height, a close image that
 * forwards to the navigator, and a progress bar whose visibility follows the loaded flag. The
 * empty layout, the list and the bottom sheet carry no expressions; they are found through
 * sViewsWithIds and passed to the superclass. setLoaded and setNavigator set dirty bits and
 * request a rebind. executeBindings applies the size and listener on full invalidation, and the
 * progress visibility when loaded or the all-views bit is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;
import user.CameraSearchChoiceListener;

public class NotificationsBinding2 extends FrameRecyclerBinding
    implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the expression-free views in slots 3, 4 and 5, which the private constructor
        // passes to the superclass.
        sViewsWithIds.put(R.id.notifications_bottom_sheet, 3);
        sViewsWithIds.put(R.id.notification_list_rv, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback14;

    public NotificationsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 hold the root, the close image and the progress bar, the views that carry
        // expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NotificationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (LinearLayoutCompat) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
            mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) alone triggers both the size-and-listener step (0x4) and the
                // progress step (0x5).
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
            return false;
        }
    }

    @Override
    public void setNavigator(@Nullable CameraSearchChoiceListener Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // Bit 1 (0x2) marks the navigator, but no view step tests it; the click handler reads
            // mNavigator when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setLoaded(boolean Loaded) {
        this.mLoaded = Loaded;
        synchronized(this) {
            // Bit 0 (0x1) marks loaded; with 0x4 it forms the 0x5 mask for the progress bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loaded = mLoaded;

        int loadedViewVISIBLEViewGONE0 = 0;

        // The bar is visible when loaded is true and gone when false: setLoaded(true) gives
        // View.VISIBLE, setLoaded(false) gives View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(loaded)
                boolean loadedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loaded);
            if((dirtyFlags & 0x5L) != 0) {
                if(loadedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read loaded ? View.VISIBLE : View.GONE
                loadedViewVISIBLEViewGONE0 = ((loadedJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The root takes UiUtils.screenHeight as read at bind time, so the sheet fills the
            // screen.
            BindingAdapters.setHeight(this.mboundView0, UiUtils.screenHeight);
            this.imageView.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setVisibility(loadedViewVISIBLEViewGONE0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // navigator
        CameraSearchChoiceListener navigator = mNavigator;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;



        navigatorJavaLangObjectNull = (navigator) != (null);
        // A close click is ignored until a navigator is set.
        if (navigatorJavaLangObjectNull) {


            navigator.onCloseClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaded
        flag 1 (0x2L): navigator
        flag 2 (0x4L): null
    flag mapping end*/
}
