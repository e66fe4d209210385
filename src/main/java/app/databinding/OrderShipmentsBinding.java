/*
 * Binds an order summary row. It holds an order id text formatted from a string resource, a date
 * text, a status label whose look also follows the order state, a progress bar for loading, and a
 * shipments list handed to the superclass. setProductItem registers the item as observed local
 * field 0, so a later whole-object change marks it dirty again. executeBindings copies and clears
 * the dirty bits, derives values only for the inputs whose bits are set, then pushes them to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemListModel2;
import app.helpers.BindingAdapters;
import com.twobegypt.android.R;

public class OrderShipmentsBinding extends ProductsSectionBinding {
    /**
     * These two fields are what executeBindings reads; setProductItem also stores the item in the
     * inherited productItem.
     */
    private ItemListModel2 mProductItem;
    private Boolean mLoading;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list has no expression and is placed in slot 5 through this id.
        sViewsWithIds.put(R.id.order_shipments_rv, 5);
    }
    // views
    @NonNull
    public final AppCompatTextView orderIdText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final ProgressBar progressBar;

    public OrderShipmentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 order id, 2 date, 3 status, 4 progress bar, 5 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OrderShipmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.orderIdText = (AppCompatTextView) bindings[1];
        this.orderIdText.setTag(null);
        this.dateText = (AppCompatTextView) bindings[2];
        this.dateText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[3];
        this.statusText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setProductItem(@Nullable ItemListModel2 ProductItem) {
        // updateRegistration moves observed local field 0 onto this item, so its change
        // notifications arrive in onFieldChange.
        updateRegistration(0, ProductItem);
        this.mProductItem = ProductItem;
        this.productItem = ProductItem;
        synchronized(this) {
            // Bit 0 (0x1) marks the item; with 0x4 it forms the 0x5 mask for the text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 1 (0x2) marks loading; with 0x4 it forms the 0x6 mask for the progress bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductItem((ItemListModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductItem(ItemListModel2 ProductItem, int fieldId) {
        // Only a whole-object change (field id 0) marks the item dirty and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        ItemListModel2 productItem = mProductItem;
        java.lang.String productItemState = null;
        java.lang.String productItemOrderDate = null;
        java.lang.String productItemStatusLabel = null;
        int loadingViewVISIBLEViewGONE0 = 0;
        java.lang.String orderIdTextResourcesGetStringTextProductItemIncrementIdProductItemNullNullIdToString = null;
        java.lang.String productItemIncrementId = null;

        // safeUnbox maps a null loading to false: null gives View.GONE and TRUE gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                boolean loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x6L) != 0) {
                if(loadingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE0 = ((loadingJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {



            // With a null item every value stays null, so the texts clear and order_x is formatted
            // with a null argument.
            if (productItem != null) {
                // read productItem.getState()
                productItemState = productItem.getState();
                // read productItem.getOrderDate()
                productItemOrderDate = productItem.getOrderDate();
                // read productItem.getStatusLabel()
                productItemStatusLabel = productItem.getStatusLabel();
                // read productItem.getIncrementId()
                productItemIncrementId = productItem.getIncrementId();
            }


                // read @string/order_x
                orderIdTextResourcesGetStringTextProductItemIncrementIdProductItemNullNullIdToString = this.orderIdText.getResources().getString(R.string.order_x, productItemIncrementId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.orderIdText, orderIdTextResourcesGetStringTextProductItemIncrementIdProductItemNullNullIdToString);
            TextViewBindingAdapter.setText(this.dateText, productItemOrderDate);
            TextViewBindingAdapter.setText(this.statusText, productItemStatusLabel);
            // setOrderState receives the raw state string, separate from the display label written
            // just before.
            BindingAdapters.setOrderState(this.statusText, productItemState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productItem
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
