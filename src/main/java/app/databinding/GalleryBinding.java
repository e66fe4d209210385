/*
 * Concrete binding for a gallery layout with a pager, a horizontal scroller and a thumbnail
 * container, all handed to ExtendedPagerBinding. It has no variables and observes nothing.
 * executeBindings just clears the bit that invalidateAll sets, so hasPendingBindings is true only
 * until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lanlalia.lanlalia.customviews.ExtendedViewPager;
import com.twobegypt.android.R;

import androidx.databinding.DataBindingComponent;

public class GalleryBinding extends ExtendedPagerBinding {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.full_screen_product_view_pager, 1);
        sViewIds.put(R.id.small_image_btn_hsv, 2);
        sViewIds.put(R.id.small_image_container, 3);
    }

    public long mDirtyFlags = -1L;

    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout at index 0, found by tag, and three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0, since there are no observable fields; this is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (ExtendedViewPager) bindings[1]
                , (HorizontalScrollView) bindings[2]
                , (LinearLayoutCompat) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags under the lock is what makes
        // hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
