/*
 * Declares the featured-category item's binding: it keeps the availability text view and two
 * nullable variables whose setters subclasses implement. The getters return the fields as they
 * stand, so they give null until a subclass assigns mStoreInfo or mCartInfo.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.CategoryBanner;
import user.CameraSearchChoiceListener;

public abstract class ItemFeaturedCategoryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView availabilityText;
    // variables
    @Nullable
    public CategoryBanner mStoreInfo;
    @Nullable
    public CameraSearchChoiceListener mCartInfo;

    public abstract void setCartInfo(@Nullable CameraSearchChoiceListener CartInfo);
    public abstract void setStoreInfo(@Nullable app.model2.CategoryBanner StoreInfo);

    /**
     * localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots
     * subclasses can register.
     */
    public ItemFeaturedCategoryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatTextView availabilityText
        ) {
        super( bindingComponent,  root,  localFieldCount);
        this.availabilityText = availabilityText;
    }

    public CategoryBanner getStoreInfo() {
        return mStoreInfo;
    }

    public CameraSearchChoiceListener getCartInfo() {
        return mCartInfo;
    }
}
