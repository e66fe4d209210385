/*
 * Binds a category to a selectable list row: an icon and title from the category, plus a
 * background, divider and title color that follow a selected flag. Each setter stores its value,
 * sets a dirty bit, notifies a property id and requests a rebind. executeBindings swaps the flags
 * out under the lock and updates only the views whose bits are set, with bit 4 standing for a full
 * rebind. The category is registered as observed field 0, so its change notifications reach
 * onFieldChange. Taps on the inner container go through mCallback1 to _internalCallbackOnClick,
 * which reads the current item, count and listener.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.generated.callback.OnClickListener;
import app.callbacks.WishListActionListener;
import app.helpers.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Category;

import com.twobegypt.android.R;

public class CategoryItemBinding2 extends SelectableItemBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final LinearLayoutCompat container2;
    @NonNull
    public final View divider;
    @Nullable
    public final View.OnClickListener mCallback1;
    // bits 0-3: item, count, listener, selected; bit 4: rebind everything
    public long mDirtyFlags = -1L;

    public CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: 0 the outer container, 1 the divider, 2 the inner
        // container, 3 the icon and 4 the title. The delegating constructor lets the superclass
        // receive the last three before this class casts the first two.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setItem fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (LinearLayoutCompat) bindings[2]);
        this.icon.setTag(null);
        this.container2 = (LinearLayoutCompat) bindings[0];
        this.container2.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the full rebind it schedules attaches a non-null listener;
        // source id 1 is what _internalCallbackOnClick receives.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean newValue) {
        this.mSelected = newValue;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        WishListActionListener argsListener = this.mListener;
        java.lang.Integer argsCount = this.mCount;
        Category argsItem = this.mItem;
        boolean dataDotNull;
        dataDotNull = (argsItem) != (null);
        if (dataDotNull) {
            // A category with children forwards the tap to onItemClick together with the current
            // count, which may be null; a category without children calls onItemRemove instead.
            // With a null item or a null listener the tap does nothing.
            if (argsItem.getHasChildren()) {
                if ((argsListener) != (null)) {
                    argsListener.onItemClick(argsItem, argsCount);
                }
            } else if ((argsListener) != (null)) {
                argsListener.onItemRemove(argsItem);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumbnailDominantColor = null;
        int selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite = 0;
        java.lang.String itemThumbnail = null;
        java.lang.String itemName = null;
        int selectedBooleanViewDataBindingGetColorFromResourceIdLabelRColorColorAccentRColorTextColorPrimaryViewVISIBLEViewINVISIBLE = 0;
        int selectedBooleanViewDataBindingGetColorFromResourceIdLabelRColorColorAccentRColorTextColorPrimaryViewVISIBLEViewINVISIBLE1 = 0;
        boolean selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite1;

        // 0x11 means the item bit or a full rebind. With a null item the image is loaded with a
        // null URL and color and the title is cleared.
        if ((dirtyFlags & 0x11L) != 0) {
                    itemThumbnailDominantColor = (mItem) == (null) ? null : mItem.getThumbnailDominantColor();
                    itemThumbnail = (mItem) == (null) ? null : mItem.getThumbnail();
                    itemName = (mItem) == (null) ? null : mItem.getName();
        }
        // 0x18 means the selected bit or a full rebind. A null selected unboxes to false, so null
        // or false gives a transparent background, the primary text color and an INVISIBLE
        // divider, while true gives a white background, the accent color and a VISIBLE divider.
        if ((dirtyFlags & 0x18L) != 0) {

                    selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite1 = ViewDataBinding.safeUnbox(mSelected);
            // record which branch of the selected state was taken
            if((dirtyFlags & 0x18L) != 0) {
                if(selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                    selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite = ViewDataBinding.getColorFromResource(container2,
                        (selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite1) ? (android.R.color.white) : (android.R.color.transparent));
                    // Despite its name, this value is the title text color, chosen between the two
                    // color resources.
                    selectedBooleanViewDataBindingGetColorFromResourceIdLabelRColorColorAccentRColorTextColorPrimaryViewVISIBLEViewINVISIBLE = (selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite1)
                        ? (ViewDataBinding.getColorFromResource(title, R.color.colorAccent))
                        : (ViewDataBinding.getColorFromResource(title, R.color.text_color_primary));
                    // Despite its name, this value is the divider visibility.
                    selectedBooleanViewDataBindingGetColorFromResourceIdLabelRColorColorAccentRColorTextColorPrimaryViewVISIBLEViewINVISIBLE1 = (selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite1) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.loadImage(this.icon, itemThumbnail, itemThumbnailDominantColor);
            TextViewBindingAdapter.setText(this.title, itemName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.container2.setBackground(new ColorDrawable(selectedBooleanViewDataBindingSafeUnboxSelectedAndroidAttrColorAndroidColorWhite));
            this.divider.setVisibility(selectedBooleanViewDataBindingGetColorFromResourceIdLabelRColorColorAccentRColorTextColorPrimaryViewVISIBLEViewINVISIBLE1);
            this.title.setTextColor(selectedBooleanViewDataBindingGetColorFromResourceIdLabelRColorColorAccentRColorTextColorPrimaryViewVISIBLEViewINVISIBLE);
        }
        // The click listener is attached only on a full rebind. Count and listener changes (bits 1
        // and 2) update no views, because the tap handler reads those fields when it runs.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only observed field 0, the registered category, is handled; any other local id is
        // reported as unchanged.
        if (localFieldId != 0) {
            return false;
        }
        Category Item = (Category) object;
        // Only field id 0 marks the item dirty; changes reported under any other field id are
        // ignored and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setItem(@Nullable Category Item) {
        // Registers the new category as observed field 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setListener(@Nullable WishListActionListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }
}
