/*
 * Binds one category to a card holding a zoomable image and a name label, and sends taps on either
 * the card or the image to the bound cart-actions object to open that category. Setters OR a bit
 * into mDirtyFlags (0x1 category, 0x2 actions, 0x4 full setup) and request a rebind;
 * executeBindings consumes the bits under the lock. Only the category is observed, so its
 * whole-object change notifications also trigger a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;

import app.helpers.BindingAdapters;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.measurement.CartActions;
import app.model2.Category;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategoryItemBinding extends ZoomImageBinding implements OnClickListener.Listener {

    public final CardView mboundView0;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;

    public long mDirtyFlags = -1L;

    public CategoryItemBinding(final DataBindingComponent bindingComponent, final View root) {

        // Three slots: the root card, the image and the label, all found by layout tags, so no id
        // map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));

    }

    private CategoryItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2],

                (ZoomImageView) bindings[1]);

        this.counterText.setTag(null);

        this.zoomImage.setTag(null);

        this.mboundView0 = (CardView) bindings[0];

        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Callback ids 1 and 2 lead to the same openCategory call, one for the card and one for
        // the image.
        mCallback1 = new OnClickListener(this, 1);

        mCallback2 = new OnClickListener(this, 2);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x4L;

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

    public void setZoomInfo(final Category ZoomInfo) {

        // Registered as local field 0 so that a whole-object change on the category marks bit 0x1
        // through onChangeZoomInfo.
        updateRegistration(0, ZoomInfo);

        this.zoomInfo = ZoomInfo;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(18);

        super.requestRebind();

    }

    @Override

    public void setZoomProduct(final CartActions ZoomProduct) {

        // Read only at click time; executeBindings has no branch for bit 0x2.
        this.zoomProduct = ZoomProduct;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(24);

        super.requestRebind();

    }

    @Override

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangeZoomInfo((Category) object, fieldId);

        }

        return false;

    }

    private boolean onChangeZoomInfo(final Category ZoomInfo, final int fieldId) {

        // Field id 0 is the all-properties change; a single-property change returns false and
        // causes no rebind.
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        final String name;

        final String imageUrl;

        final Category zoomInfo = this.zoomInfo;

        String thumbnailMeta = null;

        String name1 = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // With no category, the name, image URL and dominant color all stay null and are
            // passed on as null.
            if (zoomInfo != null) {

                imageUrl = zoomInfo.getThumbnail();

                thumbnailMeta = zoomInfo.getThumbnailDominantColor();

                name1 = zoomInfo.getName();

            } else {

                imageUrl = null;

            }

            name = name1;

        } else {

            imageUrl = name = null;

        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.counterText, name);

            // The dominant color is applied as the background and also handed to the image loader
            // alongside the URL.
            BindingAdapters.setBackgroundColor(this.zoomImage, thumbnailMeta);

            BindingAdapters.loadImage(this.zoomImage, imageUrl, thumbnailMeta);

        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached once on full setup. The handlers read the current fields at
            // click time, so later setter calls need no new listeners.
            this.zoomImage.setOnClickListener(mCallback2);

            this.mboundView0.setOnClickListener(mCallback1);

        }

    }

    @Override

    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {

        // Both cases require the actions object and the category; if either is null the tap is
        // ignored.
        switch (sourceId) {

            case 1: {

                final CartActions viewModel = this.zoomProduct;

                final Category item = this.zoomInfo;

                final boolean hasViewModel = viewModel != null;

                final boolean hasItem = item != null;

                if (hasViewModel && hasItem) {

                    viewModel.openCategory(item.getHasChildren(), item.getName(), item.getId());

                }

                break;

            }

            case 2: {

                final CartActions viewModel = this.zoomProduct;

                final Category item = this.zoomInfo;

                final boolean hasViewModel = viewModel != null;

                final boolean hasItem = item != null;

                if (hasViewModel && hasItem) {

                    viewModel.openCategory(item.getHasChildren(), item.getName(), item.getId());

                }

                break;

            }

        }

    }

}
