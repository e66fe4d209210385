/*
 * Draws a Category's name and thumbnail on a card and routes taps on the card to the bound
 * CartActions. Each setter ORs its bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings then takes the bits, redraws the text and image for a category change or a full
 * rebind, and attaches the click callback only on a full rebind. The category is also registered
 * as observable slot 0, so its own change notices can mark it dirty too.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

import app.helpers.BindingAdapters;
import app.measurement.CartActions;
import app.model2.Category;

/**
 * Binding of item_sub_categories (a subcategory tile of the category tab): the category's name and
 * image; a tap on the tile opens the category through the bound CartActions.
 */
public class ItemSubCategoriesBindingImpl extends ZoomImageBinding4 implements OnClickListener.Listener {

    public final CardView mboundView0;

    /**
     * Created once with source id 1; taps reach _internalCallbackOnClick, which does not look at
     * the id.
     */
    public final View.OnClickListener mCallback1;

    /** Bits: 0x1 category, 0x2 loader, 0x4 full rebind. */
    public long mDirtyFlags = -1L;

    public ItemSubCategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the card, 1 the image, 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSubCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setCategory registers into.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (ZoomImageView) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.zoomImage.setTag(null);
        this.categoryName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        // Sets 0x4, so the first executeBindings always attaches the click listener.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setCategory(Category category) {
        // Stops observing the previous category and starts observing this one; a null category
        // leaves nothing observed.
        updateRegistration(0, category);
        this.mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLoader(CartActions loader) {
        // Read only when the tile is tapped.
        this.mLoader = loader;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a notice with field id 0 from slot 0 redraws the tile; any other field id returns
        // false, and the tile stays as drawn.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together keeps a setter that runs during the bind from
        // losing its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = mCategory;
        // 0x5 is the category bit plus the full-rebind bit. A null category passes a null name,
        // image and color to the adapters.
        if ((dirtyFlags & 0x5L) != 0) {
            String name = category == null ? null : category.getName();
            String thumbnail = category == null ? null : category.getThumbnail();
            String dominantColor = category == null ? null : category.getThumbnailDominantColor();
            TextViewBindingAdapter.setText(this.categoryName, name);
            BindingAdapters.loadImage(this.zoomImage, thumbnail, dominantColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both are read at tap time, so a loader or category set after the last bind is the one
        // used.
        CartActions loader = this.mLoader;
        Category category = this.mCategory;
        // A tap does nothing until both the loader and the category are set.
        if (loader != null && category != null) {
            loader.openCategory(category.getHasChildren(), category.getName(), category.getId());
        }
    }
}
