/*
 * Binds one ItemListModel2 order item to three labels and a progress bar, next to a RecyclerView
 * that the parent class holds. The item is observed: setItem registers it in local field 0, and a
 * change notification with field id 0 marks it dirty so that executeBindings rewrites the labels.
 * The progress bar has no bound variable and is set only on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.checkout.ItemListModel2;
import app.helpers.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.twobegypt.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderRefundsBinding extends RecyclerBinding3  {

    /**
     * Only the RecyclerView is found by id. mapBindings fills slots 1 to 4 from the layout, for 6
     * entries including the root.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.order_refunds_rv, 5);
    }
    public final androidx.appcompat.widget.AppCompatTextView orderLabel;
    public final androidx.appcompat.widget.AppCompatTextView orderDateLabel;
    public final androidx.appcompat.widget.AppCompatTextView statusLabel;
    public final android.widget.ProgressBar loadingBar;

    /**
     * Bit 0x1 is the item and 0x4 is a full refresh. executeBindings adds 0x8 or 0x10 to its local
     * copy when the bar is hidden or shown.
     */
    public long dirtyFlags = -1L;

    public OrderRefundsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_INDEXES));
    }

    private OrderRefundsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, the one setItem registers the item in.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.orderLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.orderLabel.setTag(null);
        this.orderDateLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.orderDateLabel.setTag(null);
        this.statusLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.statusLabel.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        // With this tag set, a binding lookup on the root returns this instance.
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both masks, 0x5 and 0x6, so a full refresh rewrites the labels and
            // the bar.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(app.checkout.ItemListModel2 Item) {
        // updateRegistration moves the change listener from the previous item to this one, so
        // later notifications from this item reach onFieldChange with local id 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * Only a whole-object change is acted on; a change reported for one named property returns
     * false and leaves the views as they are.
     */
    private boolean onChangeItem(app.checkout.ItemListModel2 Item, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the item registered in setItem; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.checkout.ItemListModel2) object, fieldId);
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // update marks the binding dirty again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemListModel2 item = this.item;

        String orderText = null;
        String itemIncrementId = null;
        int loadingBarVisibility = 0;
        String itemOrderDate = null;
        String itemStatusLabel = null;
        String itemState = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // the loading bar has no bound value, so it unboxes to false and stays hidden
            boolean loadingVisible = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (loadingVisible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            loadingBarVisibility = loadingVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // With a null item all four values stay null, but the order text is still built, so the
        // string resource is formatted with a null argument.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemState = item.getState();
                itemOrderDate = item.getOrderDate();
                itemStatusLabel = item.getStatusLabel();
                itemIncrementId = item.getIncrementId();
            }
            // The string comes from the label's own resources, so it follows that view's
            // configuration.
            orderText = this.orderLabel.getResources().getString(R.string.order_x, itemIncrementId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.orderLabel, orderText);
            TextViewBindingAdapter.setText(this.orderDateLabel, itemOrderDate);
            TextViewBindingAdapter.setText(this.statusLabel, itemStatusLabel);
            // The raw state goes to setOrderState after the status text has been set on the same
            // view.
            BindingAdapters.setOrderState(this.statusLabel, itemState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 holds only on a full refresh, because no setter raises 0x2.
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
    }
}
