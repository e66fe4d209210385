/*
 * Concrete binding for a category row, built on ProductDetailBinding. It maps ten view slots and
 * drives an image, a shimmer, a title, a sub-category container, a progress bar and a click. Five
 * setters each OR one bit into mDirtyFlags: 0x1 category, 0x2 category model, 0x4 loading, 0x8 url
 * and 0x10 image model. invalidateAll sets 0x20. executeBindings tests masks that combine a
 * variable's bit with 0x20, so a full invalidate redraws everything while a single setter updates
 * only its own views. The category and the category model are observed as local fields 0 and 1, so
 * their change notifications set the same bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.twobegypt.android.R;

import java.util.ArrayList;

import androidx.databinding.DataBindingComponent;
import app.form.CategoryModel;
import app.helpers.BindingAdapters;
import app.model2.Category;
import app.host.ActivityHost;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategoryListBinding extends ProductDetailBinding implements OnClickListener.Listener {

    /**
     * Only slots 7 to 9 are located by id. Slots 0 to 6 are located by their binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.linearLayout, 7);
        sViewIds.put(R.id.recycler_category, 8);
        sViewIds.put(R.id.recycler_sub_category, 9);
    }

    /**
     * Callback id 1. It is set on the description text, and a click opens the current category
     * through the image model.
     */
    @Nullable
    public final View.OnClickListener moreClickListener;

    /**
     * Holds the slot-1 layout, while the slot-7 layout goes to the superclass. executeBindings
     * sets visibility on this slot-1 field.
     */
    public final LinearLayout linearLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final ShimmerFrameLayout shimmerLayout;
    public final ProgressBar progressBar;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    public CategoryListBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indexes 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private CategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves the observed slots used by updateRegistration(0, …) and
        // updateRegistration(1, …).
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[9]
        );
        // Tagged views found by mapBindings have their tags cleared once they are held in fields.
        this.logoImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (AppCompatTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[4];
        this.shimmerLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        moreClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, the bit that every mask in executeBindings includes, so the next pass
            // binds all views.
            mDirtyFlags = 0x20L;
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
        // Field 0 is the category and field 1 is the category model. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeCartItemModel((Category) object, fieldId);
            case 1:
                return onChangeTrackingModel((CategoryModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCartItemModel(Category CartItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrackingModel(CategoryModel TrackingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so setters running on other threads
        // meanwhile queue their bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemCategoryName = null;
        int progressVisibility = 0;
        Boolean isLoading = this.mLoading;
        int trackingSubMoreVisible = 0;
        int progressTrackingMoreVisible = 0;
        Category cartItemModel = this.mCartItemModel;
        CategoryModel trackingModel = this.mTrackingModel;
        ArrayList<Category> trackingSubCategoriesList = null;
        boolean trackingSubCategoriesListSize0 = false;
        String urlUrl = this.mUrl;
        int trackingSubCategoriesListSize = 0;
        boolean UrlBoolean = false;
        boolean loadingUnboxed = false;


        // 0x24 is the loading bit 0x4 plus the full-bind bit 0x20. A null loading value unboxes to
        // false, which gives GONE.
        if ((dirtyFlags & 0x24L) != 0) {
            loadingUnboxed = safeUnbox(isLoading);
            if ((dirtyFlags & 0x24L) != 0) {
                if (loadingUnboxed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            progressVisibility = (loadingUnboxed) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            if (cartItemModel != null) {
                // Bind name text
                itemCategoryName = cartItemModel.getName();
            }
        }

        // Visibility depends only on whether the sub-category list has items. A null model, a null
        // list or an empty list all give size 0 and GONE; three items give VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {
            if (trackingModel != null) {
                trackingSubCategoriesList = trackingModel.getSubCategoriesList();
            }
            if (trackingSubCategoriesList != null) {
                trackingSubCategoriesListSize = trackingSubCategoriesList.size();
            }
            trackingSubCategoriesListSize0 = trackingSubCategoriesListSize > 0;
            if ((dirtyFlags & 0x22L) != 0) {
                if (trackingSubCategoriesListSize0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            trackingSubMoreVisible = (trackingSubCategoriesListSize0) ? View.VISIBLE : View.GONE;
        }

        // The shimmer is VISIBLE whenever a url is set and GONE for null. For example, after
        // setUrl with a non-null url only 0x8 is set, so 0x28 matches. The image load and shimmer
        // update then run, while the title, container and progress bar are left untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            UrlBoolean = urlUrl != null;
            if ((dirtyFlags & 0x28L) != 0) {
                if (UrlBoolean) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            progressTrackingMoreVisible = (UrlBoolean) ? View.VISIBLE : View.GONE;
        }

        // Bound url
        if ((dirtyFlags & 0x28L) != 0) {
            // A null url is passed through to loadImage unchanged, with no placeholder color.
            BindingAdapters.loadImage(this.logoImage, urlUrl, null);
            this.shimmerLayout.setVisibility(progressTrackingMoreVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            linearLayout.setVisibility(trackingSubMoreVisible);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(titleText, itemCategoryName);
        }
        // The listener is attached only on a full bind. It needs no data, because the callback
        // reads the fields at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            // click listener
            this.descriptionText.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            progressBar.setVisibility(progressVisibility);
        }
    }


    @Override
    public void setLoading(@Nullable Boolean loading) {
        // Overrides the superclass setter. Bit 0x4 feeds the progress bar mask 0x24.
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setCartItemModel(@Nullable Category CartItemModel) {
        // Re-registers observation on field 0, so later changes inside the new category set bit
        // 0x1 through onFieldChange.
        updateRegistration(0, CartItemModel);
        this.mCartItemModel = CartItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setTrackingModel(@Nullable CategoryModel TrackingModel) {
        // Re-registers observation on field 1 for the new category model, so its changes set bit
        // 0x2.
        updateRegistration(1, TrackingModel);
        this.mTrackingModel = TrackingModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public void setImageModel(@Nullable ActivityHost ImageModel) {
        // 0x10 is in no executeBindings mask, so setting the image model updates no view. It is
        // read only by the click callback.
        this.mImageModel = ImageModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNum, View view) {
        // localize variables for thread safety
        // imageModel != null
        boolean imageModelJavaLangObjectNull = false;
        // cartItemModel
        Category cartItemModel = this.mCartItemModel;
        // imageModel
        ActivityHost imageModel = this.mImageModel;


        // A null image model makes the click do nothing. The current category is passed as it is,
        // even if null.
        imageModelJavaLangObjectNull = (imageModel) != (null);
        if (imageModelJavaLangObjectNull) {
            imageModel.openCategory(cartItemModel);
        }
    }


}
