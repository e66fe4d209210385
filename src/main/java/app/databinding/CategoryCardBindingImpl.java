/*
 * Binds a featured-category card: a text view shows the category name, and a zoomable image gets
 * the category URL and dominant colour through BindingAdapters.loadImage. A click on the card or
 * on the image reports the category to a listener. The two setters store a model, set a dirty bit
 * and call requestRebind, which schedules executeBindings. That method takes and clears the bits
 * under the object lock before touching views. Bit 0x1 marks the listener, 0x2 the category banner
 * and 0x4 a full rebind; only 0x2 and 0x4 change views, because the listener is read when a click
 * happens.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.helpers.BindingAdapters;
import app.model2.CategoryBanner;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;
import user.CameraSearchChoiceListener;

public class CategoryCardBindingImpl extends ItemFeaturedCategoryBinding implements OnClickListener.Listener {

    /**
     * Root card and image view, read from slots 0 and 1 of the view array mapped in the
     * constructor.
     */
    public final androidx.cardview.widget.CardView mboundView0;
    public final com.lanlalia.lanlalia.customviews.ZoomImageView mboundView1;
    /**
     * Click listeners with ids 1 and 2, both routed back to _internalCallbackOnClick; they are
     * attached to views only on a full rebind.
     */
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback8;

    public CategoryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps 3 views from the inflated root: slot 0 is the card, slot 1 the image and slot 2 the
        // name text handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.availabilityText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lanlalia.lanlalia.customviews.ZoomImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Tagging the root with this binding lets the binding be found again from its view;
        // invalidateAll then schedules the first pass.
        root.setTag(R.id.dataBinding, this);
        this.mCallback7 = new OnClickListener(this, 1);
        this.mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x4, which on the next
            // pass rebinds the category views and reattaches both listeners. During construction
            // this also replaces the field's all-ones starting value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending bind, including 0x1 for the listener alone, even
            // though that bit changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setStoreInfo(CategoryBanner StoreInfo) {
        this.mStoreInfo = StoreInfo;
        synchronized (this) {
            // The banner is stored before the bit is set, so the pass that requestRebind schedules
            // reads the new value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setCartInfo(CameraSearchChoiceListener CartInfo) {
        this.mCartInfo = CartInfo;
        synchronized (this) {
            // Storing the listener is enough: executeBindings does nothing for bit 0x1 alone, and
            // the click handler reads mCartInfo only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
            // again and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String storeInfoUrl = null;
        String storeInfoName = null;
        String storeInfoDominantColor = null;
        CategoryBanner storeInfo = this.mStoreInfo;

        // Example: after setStoreInfo alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so name,
        // URL and colour are read. Then 0x2 & 0x4 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                if (storeInfo != null) {
                    // read storeInfo.Url
                    storeInfoUrl = storeInfo.getUrl();
                    // read storeInfo.CategoryName
                    storeInfoName = storeInfo.getCategoryName();
                    // read storeInfo.DominantColor
                    storeInfoDominantColor = storeInfo.getDominantColor();
                }
        }
        // A null banner leaves all three strings null, and they are still pushed, clearing the
        // text and passing nulls to loadImage.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.availabilityText, storeInfoName);
            BindingAdapters.loadImage(this.mboundView1, storeInfoUrl, storeInfoDominantColor);
        }
        // Only a full rebind attaches the listeners; the constructor's invalidateAll guarantees
        // one for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        CameraSearchChoiceListener cartInfo = this.mCartInfo;
        CategoryBanner storeInfo = this.mStoreInfo;
        // cartInfo != null
        boolean cartInfoJavaLangObjectNull = false;
        // storeInfo != null
        boolean storeInfoJavaLangObjectNull = false;



        // Card click (id 1) and image click (id 2) behave the same. Listener and banner must both
        // be non-null, otherwise the click is dropped; the category name and id go to
        // onCategoryClicked.
        switch (sourceId) {
            case 1: {
                cartInfoJavaLangObjectNull = (cartInfo) != (null);
                storeInfoJavaLangObjectNull = (storeInfo) != (null);


                if (cartInfoJavaLangObjectNull) {
                    if (storeInfoJavaLangObjectNull) {
                        cartInfo.onCategoryClicked(storeInfo.getCategoryName(), storeInfo.getCategoryId());
                    }
                }
                break;
            }
            case 2: {
                cartInfoJavaLangObjectNull = (cartInfo) != (null);
                storeInfoJavaLangObjectNull = (storeInfo) != (null);


                if (cartInfoJavaLangObjectNull) {
                    if (storeInfoJavaLangObjectNull) {
                        cartInfo.onCategoryClicked(storeInfo.getCategoryName(), storeInfo.getCategoryId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
