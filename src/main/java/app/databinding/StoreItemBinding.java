/*
 * Binds a store row to an ItemList's name, child list, empty container and arrow icon. setItems
 * and property changes of the observed items set bit 0x1, and a full invalidation sets 0x2.
 * executeBindings snapshots those bits and rebinds the item-derived views on either one, but picks
 * the arrow drawable only on a full invalidation. The tick beside the name comes from comparing
 * the item with the store id kept in shared preferences and with the code from DeviceUtils.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.ItemList;
import kotlin.jvm.internal.Intrinsics;

import com.twobegypt.android.R;

import java.util.ArrayList;

public class StoreItemBinding extends RecyclerListBinding  {

    // views
    public final AppCompatTextView storeName;
    /**
     * Bit 0x1 means items changed and 0x2 a full invalidation. The value is all ones until the
     * constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public StoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, with no includes and no id-only views. Slot 0 is the root layout, and slot 3
        // is the name view this class keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private StoreItemBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.storeName = (AppCompatTextView) bindings[3];
        this.storeName.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyContainer.setTag(null);
        this.emptyIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the only bit tested alone (for the language-dependent arrow) and is
                // also part of mask 0x3, so this rebinds everything.
                mDirtyFlags = 0x2L;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the items object registered in setItems.
                return onChangeItems((ItemList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ItemList Items, int fieldId) {
        // Only field id 0, a change to all properties, marks the items bit; a change reported for
        // a single named property is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItems(ItemList Items) {
        // Registering the items as local field 0 makes their later change notifications reach
        // onFieldChange.
        updateRegistration(0, Items);
        this.mItems = Items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ItemList items = mItems;
        String itemsName;
        int itemsExpandedViewVisibleViewGone;
        boolean isSavedStore;
        float emptyContainerPaddingStart;
        int itemsSubStoresSizeGt0ViewVisibleViewGone;

        // On either bit, every item-derived value is recomputed. Null items give no name, a
        // collapsed list, zero sub-stores and no tick.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean itemsExpanded;
            ArrayList<ItemList> itemsSubStores;
            String itemsId;
            if (items != null) {
                // read items.expanded
                itemsExpanded = items.isExpanded();
                // read items.subStores
                itemsSubStores = items.getStores();
                // read items.name
                itemsName = items.getName();
                // read items.id
                itemsId = items.getId();
            } else {
                itemsExpanded = false;
                itemsSubStores = null;
                itemsId = null;
                itemsName = null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemsExpanded) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // read items.expanded ? View.VISIBLE : View.GONE
            itemsExpandedViewVisibleViewGone = ((itemsExpanded) ? (View.VISIBLE) : (View.GONE));
            // read items.subStores?.size()
            final int itemsSubStoresSize = (itemsSubStores) == (null) ? 0 : itemsSubStores.size();
            // A null id skips the preference lookup and counts as not the saved store.
            if (itemsId != null) {
                // compare with the store id saved in the configuration preferences
                Context context = getRoot().getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter("configurationPreference", "preferenceFile");
                // Mode 0 is MODE_PRIVATE. A missing "storeId" defaults to "1", so an item with id
                // "1" counts as saved until another id is stored.
                SharedPreferences sharedPreferences = context.getSharedPreferences("configurationPreference", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");
                String savedStoreId = sharedPreferences.getString("storeId", "1");
                Intrinsics.checkNotNull(savedStoreId);
                isSavedStore = itemsId.equals(savedStoreId);
            } else {
                isSavedStore = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSavedStore) {
                    // Bit 0x20 on the local copy gates the store-code check below, so that check
                    // runs only for the saved store.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read items.subStores?.size() > 0
            final boolean itemsSubStoresSizeGt0 = (itemsSubStoresSize) > (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemsSubStoresSizeGt0) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }
            // getDimension returns pixels as a float: spacing_small when sub-stores exist,
            // spacing_huge when there are none.
            emptyContainerPaddingStart = this.emptyContainer.getResources().getDimension((itemsSubStoresSizeGt0) ? (R.dimen.spacing_small) : (R.dimen.spacing_huge));
            // read items.subStores?.size() > 0 ? View.VISIBLE : View.GONE
            itemsSubStoresSizeGt0ViewVisibleViewGone = ((itemsSubStoresSizeGt0) ? (View.VISIBLE) : (View.GONE));
        } else {
            itemsExpandedViewVisibleViewGone = 0;
            itemsSubStoresSizeGt0ViewVisibleViewGone = 0;
            isSavedStore = false;
            emptyContainerPaddingStart = 0.0F;
            itemsName = null;
        }

        // The language checks run only on a full invalidation, so a language change reaches this
        // row only through invalidateAll or a new binding.
        if ((dirtyFlags & 0x2L) != 0) {
            if ((dirtyFlags & 0x2L) != 0) {
                if (LanguageChecks.isCurrentLanguage(getRoot(), "ar")) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x2L) != 0) {
                if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        boolean itemsCodeIsCurrentStoreCode;
        // items.code and DeviceUtils.getStoreCode are read only when the saved-store bit is set; a
        // null code counts as no match.
        if ((dirtyFlags & 0x20L) != 0) {
            String itemsCode;
            if (items != null) {
                // read items.code
                itemsCode = items.getCode();
            } else {
                itemsCode = null;
            }
            if (itemsCode != null) {
                itemsCodeIsCurrentStoreCode = itemsCode.equals(DeviceUtils.getStoreCode(getRoot().getContext()));
            } else {
                itemsCodeIsCurrentStoreCode = false;
            }
        } else {
            itemsCodeIsCurrentStoreCode = false;
        }

        Drawable storeNameDrawable;
        if ((dirtyFlags & 0x3L) != 0) {
            // the tick is shown only for the saved store whose code is the current one
            if (!isSavedStore) {
                itemsCodeIsCurrentStoreCode = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemsCodeIsCurrentStoreCode) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: saved storeId "4", item id "4" and a code equal to the device store code
            // give the accent tick. Id "4" with a different code gives no drawable.
            if (itemsCodeIsCurrentStoreCode) {
                storeNameDrawable = AppCompatResources.getDrawable(this.storeName.getContext(), R.drawable.ic_tick_accent);
            } else {
                storeNameDrawable = null;
            }
        } else {
            storeNameDrawable = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Setting a null end drawable removes any tick left from an earlier item when this
            // binding is rebound with a different one.
            TextViewBindingAdapter.setDrawableEnd(this.storeName, storeNameDrawable);
            TextViewBindingAdapter.setText(this.storeName, itemsName);
            // The child list shows only when the item is expanded, and the empty icon only when
            // the item has sub-stores.
            this.recyclerView.setVisibility(itemsExpandedViewVisibleViewGone);
            View paddedView = this.emptyContainer;
            // round to whole pixels, keeping a non-zero dimension at least one pixel away from zero
            int paddingStartPixels = (int) (0.5F + emptyContainerPaddingStart);
            // Example: 0.3 px rounds to 0 and becomes 1, 8.6 px becomes 9, -0.7 px becomes -1, and
            // only exactly 0.0 stays 0.
            if (paddingStartPixels == 0) {
                if (emptyContainerPaddingStart == 0.0F) {
                    paddingStartPixels = 0;
                } else if (emptyContainerPaddingStart > 0.0F) {
                    paddingStartPixels = 1;
                } else {
                    paddingStartPixels = -1;
                }
            }
            // Only the start padding changes; top, end and bottom keep their current values.
            paddedView.setPaddingRelative(paddingStartPixels, paddedView.getPaddingTop(), paddedView.getPaddingEnd(), paddedView.getPaddingBottom());
            this.emptyIcon.setVisibility(itemsSubStoresSizeGt0ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            Context arrowContext;
            int arrowDrawableId;
            // Arabic ("ar" or "ar-EG") gets the left-pointing grey arrow, and any other language
            // the right-pointing one.
            if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                arrowContext = this.emptyIcon.getContext();
                arrowDrawableId = R.drawable.ic_left_arrow_grey;
            } else {
                arrowContext = this.emptyIcon.getContext();
                arrowDrawableId = R.drawable.ic_right_arrow_grey;
            }
            BindingAdapters.setImage(this.emptyIcon, AppCompatResources.getDrawable(arrowContext, arrowDrawableId));
        }
    }
}
