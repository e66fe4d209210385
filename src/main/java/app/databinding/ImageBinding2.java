/*
 * Binds a single-image layout by setting the image view's width from UiUtils.screenWidth through
 * BindingAdapters.setWidth. The constructor maps the root and the image view, clears their tags
 * and marks everything dirty, and executeBindings then applies the width. onFieldChange reports no
 * change for any field, so within this class only invalidateAll marks it dirty again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.helpers.BindingAdapters;
import app.helpers.UiUtils;

import com.twobegypt.android.R;

public class ImageBinding2 extends BaseImageBinding {

    /**
     * Bit 1 is the only flag used. The constructor's call to invalidateAll replaces this -1 before
     * the first pass, and executeBindings clears the bit.
     */
    public long dirtyFlags = -1L;

    public ImageBinding2(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: slot 0 is the RelativeLayout root and slot 1 is the ImageView
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped before the superclass constructor receives them
    private ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);

        imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int cx) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so an invalidateAll that arrives
            // during the pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int urlDimension = 0;

        if ((dirtyFlags & 1L) != 0) {
            // The width is read from UiUtils.screenWidth only when a pass runs. A later change
            // to that value is not applied until invalidateAll is called.
            urlDimension = UiUtils.screenWidth;
        }

        if ((dirtyFlags & 1L) != 0) {
            ImageView view = this.imageView;
            BindingAdapters.setWidth(view, urlDimension);
        }
    }
}
