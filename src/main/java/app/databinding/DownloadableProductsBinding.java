/*
 * Binds a layout holding a RecyclerView and a progress bar, showing the bar only while the loading
 * value is true. The constructor maps the root's views into an array, hands the RecyclerView to
 * the superclass, clears the view tags and calls invalidateAll so the first frame is bound.
 * Setters record which input changed as a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views those bits affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.DownloadsResponse;
import com.twobegypt.android.R;

public class DownloadableProductsBinding extends ReviewsSectionBinding {

    /**
     * Maps layout view ids to slots in the bindings array so mapBindings can place views that
     * carry no binding expression; the RecyclerView lands in slot 2, which the private constructor
     * reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.downloadable_products_rv, 2);
    }
    // views
    @NonNull
    public final ProgressBar progressBar;

    public DownloadableProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 3 slots: 0 is the root RelativeLayout, 1 the
        // progress bar and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DownloadableProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view find this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-views bit (bit 2, 0x4); executeBindings tests 0x6, so the
                // progress bar is refreshed even when loading never changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the field returns to 0 only when
            // executeBindings swaps it out.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setReviewItem(@Nullable DownloadsResponse ReviewItem) {
        this.reviewItem = ReviewItem;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Bit 1 (0x2) marks loading as changed; with the all-views bit it forms the 0x6 mask
            // that selects the progress-bar update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the review item, is observed; any other id returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeReviewItem((DownloadsResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewItem(DownloadsResponse ReviewItem, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0 and returns true; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter running during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;

        int loadingViewVISIBLEViewGONE0 = 0;

        // safeUnbox turns a null loading into false, so null hides the bar: loading null gives
        // View.GONE, loading TRUE gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                boolean loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x6L) != 0) {
                if(loadingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE0 = ((loadingJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewItem
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
