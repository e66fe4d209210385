/*
 * Exposes a category name text and a zoomable image. It keeps a loader and a category whose
 * setters are abstract, while the getters return the stored fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.Category;
import app.measurement.CartActions;
import com.lanlalia.lanlalia.customviews.ZoomImageView;

public abstract class ZoomImageBinding4 extends ViewDataBinding {

    public final AppCompatTextView categoryName;
    public final ZoomImageView zoomImage;
    public CartActions mLoader;
    public Category mCategory;

    /**
     * The text view arrives as availabilityText and is stored as categoryName.
     */
    public ZoomImageBinding4(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView availabilityText
            , ZoomImageView zoomImage) {
        super(bindingComponent, root, localFieldCount);
        this.categoryName = availabilityText;
        this.zoomImage = zoomImage;
    }

    public abstract void setLoader(CartActions loader);

    public abstract void setCategory(Category category);

    /**
     * Returns mLoader as it stands, null until something assigns it.
     */
    public CartActions getLoader() {
        return mLoader;
    }

    public Category getCategory() {
        return mCategory;
    }
}
