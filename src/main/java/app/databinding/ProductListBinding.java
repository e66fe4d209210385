/*
 * Binds a product list screen whose only bound value is the empty flag, which toggles the progress
 * bar. setEmpty marks bit 2 and requests a rebind, invalidateAll marks bit 4 as the full rebind,
 * and executeBindings reads and clears the bits under a lock before applying them. Slot 0 for the
 * view model is handled in onFieldChange, but setViewModel only stores the reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.form.ProductListing;
import com.twobegypt.android.R;
import androidx.databinding.DataBindingComponent;

public class ProductListBinding extends RecyclerLayoutBinding {

    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // These ids have no binding tags, so mapBindings places them in slots 2 to 5 by id; slot 0
        // is the root and slot 1 is the progress bar.
        viewIdsMap.put(R.id.container, 2);
        viewIdsMap.put(R.id.products_rv, 3);
        viewIdsMap.put(R.id.attributes_container, 4);
        viewIdsMap.put(R.id.add_to_cart_rv, 5);
    }

    public final ProgressBar progressBar;

    public long dirtyFlags = -1;

    public ProductListBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, viewIdsMap));
    }

    private ProductListBinding(DataBindingComponent dataBindingComponent, View root, Object[] object) {
        super(dataBindingComponent, root, 1, (RecyclerView) object[5], (LinearLayout) object[4], (LinearLayout) object[2], (RecyclerView) object[3]);
        ((RelativeLayout) object[0]).setTag(null);
        progressBar = (ProgressBar) object[1];
        progressBar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductListing) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(ProductListing viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(ProductListing viewModel) {
        // Sets no dirty bit and requests no rebind, so this call does not refresh the views.
        this.viewModel = viewModel;
    }

    @Override
    public void setEmpty(Boolean empty) {
        this.empty = empty;

        synchronized (this) {
            dirtyFlags |= 2;
        }

        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int _progressVisibility = 0;
        Boolean empty = this.empty;

        // Mask 6 is the empty bit 2 or the full-rebind bit 4.
        long field = dirtyFlags & 6;

        if (field != 0) {
            boolean _empty = safeUnbox(empty);

            if (field != 0) {
                dirtyFlags |= _empty ? 16 : 8;
            }

            // 0 is the value of View.VISIBLE, so an empty value of true shows the progress bar,
            // and false or null hides it. For example setEmpty(true) leaves the flags at 2, and
            // the bar becomes visible.
            _progressVisibility = _empty ? 0 : View.GONE;
        }

        field = dirtyFlags & 6;

        if (field != 0) {
            progressBar.setVisibility(_progressVisibility);
        }
    }

}
