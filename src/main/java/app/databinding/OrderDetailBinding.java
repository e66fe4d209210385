/*
 * Fills an order detail screen from an order view state: id, date, status, item count, shipping
 * and billing addresses, shipping and payment methods, a reorder area and a loading progress bar.
 * Each of the three setters stores its value, sets one dirty bit and requests a rebind. The view
 * state is also registered as the observable in slot 0, so its own change notifications set the
 * same bit through onFieldChange. executeBindings takes and clears the bits under the lock,
 * derives texts and visibilities only for the groups whose bits are set, then writes them. A click
 * on the reorder area calls reorder on the adapter when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import java.util.ArrayList;

import app.callbacks.ReorderAction;
import app.checkout.CartContents;
import app.checkout.CartItem2;
import app.checkout.ItemListModel2;
import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;

public class OrderDetailBinding extends DualListBinding
        implements com.twobegypt.android.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: viewState, bit 1: loading, bit 2: adapter, bit 3: full rebind
    public long mDirtyFlags = -1L;
    public final AppCompatTextView orderIdView;
    public final AppCompatTextView shippingMethodView;
    public final AppCompatTextView paymentMethodTitle;
    public final AppCompatTextView paymentMethodView;
    public final RelativeLayout orderItemsContainer;
    public final ProgressBar progressBar;
    public final AppCompatTextView orderDateView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView itemsCountView;
    public final AppCompatTextView shippingAddressTitle;
    public final AppCompatTextView shippingAddressView;
    public final AppCompatTextView billingAddressTitle;
    public final AppCompatTextView billingAddressView;
    public final AppCompatTextView shippingMethodDivider;
    /**
     * The only click listener, created with source id 1; _internalCallbackOnClick does not check
     * the id.
     */
    public final View.OnClickListener mCallback1;
    static {
        // These three views have no bound expressions; listing their ids makes mapBindings return
        // them at slots 15 to 17 for the parent constructor.
        sViewsWithIds.put(R.id.order_items_rv, 15);
        sViewsWithIds.put(R.id.order_totals_rv, 16);
        sViewsWithIds.put(R.id.order_details_reorder_btn, 17);
    }

    public OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at 0, bound views at 1 to 14 and id-only views at 15 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that setViewState registers.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[17]
        , (RecyclerView) bindings[15]
        , (RecyclerView) bindings[16]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.orderIdView = (AppCompatTextView) bindings[1];
        this.orderIdView.setTag(null);
        this.shippingMethodView = (AppCompatTextView) bindings[10];
        this.shippingMethodView.setTag(null);
        this.paymentMethodTitle = (AppCompatTextView) bindings[11];
        this.paymentMethodTitle.setTag(null);
        this.paymentMethodView = (AppCompatTextView) bindings[12];
        this.paymentMethodView.setTag(null);
        this.orderItemsContainer = (RelativeLayout) bindings[13];
        this.orderItemsContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[14];
        this.progressBar.setTag(null);
        this.orderDateView = (AppCompatTextView) bindings[2];
        this.orderDateView.setTag(null);
        this.statusView = (AppCompatTextView) bindings[3];
        this.statusView.setTag(null);
        this.itemsCountView = (AppCompatTextView) bindings[4];
        this.itemsCountView.setTag(null);
        this.shippingAddressTitle = (AppCompatTextView) bindings[5];
        this.shippingAddressTitle.setTag(null);
        this.shippingAddressView = (AppCompatTextView) bindings[6];
        this.shippingAddressView.setTag(null);
        this.billingAddressTitle = (AppCompatTextView) bindings[7];
        this.billingAddressTitle.setTag(null);
        this.billingAddressView = (AppCompatTextView) bindings[8];
        this.billingAddressView.setTag(null);
        this.shippingMethodDivider = (AppCompatTextView) bindings[9];
        this.shippingMethodDivider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new com.twobegypt.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces all pending bits with 0x8, which each of the masks 0xa, 0x9 and 0x8
                    // includes, so every view group is rebound.
                    mDirtyFlags = 0x8L;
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
    public void setViewState(ItemListModel2 ViewState) {
        // Swaps the object observed in slot 0: the old state stops reporting changes and the new
        // one starts, so changes inside it reach onFieldChange.
        updateRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setAdapter(ReorderAction Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // The adapter is read only when the area is clicked, and no mask in executeBindings
            // includes 0x4, so this rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeViewState((ItemListModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(ItemListModel2 ViewState, int fieldId) {
        // Only field id 0 marks the view-state bit; notifications for any other field id return
        // false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        ItemListModel2 viewState = this.viewState;
        int loadingViewVISIBLEViewGONE = 0;

        // Mask 0xa matches the loading bit 0x2 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                // read ViewDataBinding.safeUnbox(loading)
                boolean loadingSafeUnbox = ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0xaL) != 0) {
                    if(loadingSafeUnbox) {
                            // The 0x800 and 0x400 bits record the branch in the local copy only;
                            // no later check in this method tests them, and the same holds for the
                            // branch bits set below.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                loadingViewVISIBLEViewGONE = (loadingSafeUnbox) ? View.VISIBLE : View.GONE;
        }

        String orderIdText = null;
        String itemsOrderedText = null;
        String orderDate = null;
        String shippingMethod = null;
        String shippingAddress = null;
        String paymentMethod = null;
        String billingAddress = null;
        String state = null;
        String statusLabel = null;
        int reorderVisibility = 0;
        int shippingMethodVisibility = 0;
        int paymentMethodVisibility = 0;
        int shippingAddressVisibility = 0;
        int billingAddressVisibility = 0;

        // Mask 0x9 matches the view-state bit or a full rebind. With a null state every string
        // stays null, so each emptiness flag stays false and those sections stay VISIBLE with
        // empty text. In that case the reorder area is GONE and the item count is 0.
        if ((dirtyFlags & 0x9L) != 0) {
                CartContents orderData = null;
                boolean canReorder = false;
                String incrementId = null;
                if (viewState != null) {
                    orderDate = viewState.getOrderDate();
                    shippingMethod = viewState.getShippingMethod();
                    orderData = viewState.getOrderData();
                    shippingAddress = viewState.getShippingAddress();
                    paymentMethod = viewState.getPaymentMethod();
                    billingAddress = viewState.getBillingAddress();
                    state = viewState.getState();
                    statusLabel = viewState.getStatusLabel();
                    canReorder = viewState.getCanReorder();
                    incrementId = viewState.getIncrementId();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(canReorder) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // The trimmed copies are used only for the emptiness tests; the views get the
                // untrimmed strings. A value of only spaces therefore hides its section, while a
                // padded value is shown with its padding.
                String shippingMethodTrim = null;
                if (shippingMethod != null) {
                    shippingMethodTrim = shippingMethod.trim();
                }
                // A null order data object, or a null item list, counts as zero items below.
                ArrayList<CartItem2> orderDataItems = null;
                if (orderData != null) {
                    orderDataItems = orderData.getItems();
                }
                String shippingAddressTrim = null;
                if (shippingAddress != null) {
                    shippingAddressTrim = shippingAddress.trim();
                }
                String paymentMethodTrim = null;
                if (paymentMethod != null) {
                    paymentMethodTrim = paymentMethod.trim();
                }
                String billingAddressTrim = null;
                if (billingAddress != null) {
                    billingAddressTrim = billingAddress.trim();
                }

                // the reorder button is only shown when the order allows it and the device check passes
                boolean reorderEnabled = false;
                // DeviceUtils.isEnabled is consulted only when the order allows reordering, so it
                // is skipped for orders that do not.
                if (canReorder) {
                    reorderEnabled = DeviceUtils.isEnabled(getRoot().getContext());
                }
                // Formatted even when the state is null, in which case a null increment id is
                // passed as the format argument.
                orderIdText = orderIdView.getResources().getString(R.string.order_x, incrementId);
                if((dirtyFlags & 0x9L) != 0) {
                    if(reorderEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                boolean shippingMethodTrimIsEmpty = false;
                // A null trimmed string counts as not empty, so a missing value keeps its section
                // visible; only a present but blank value hides it.
                if (shippingMethodTrim != null) {
                    shippingMethodTrimIsEmpty = shippingMethodTrim.isEmpty();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(shippingMethodTrimIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // Example: an order with 3 items gives 3 here, and x_items_ordered is formatted
                // with 3; without order data it is formatted with 0.
                int orderDataItemsSize = orderDataItems != null ? orderDataItems.size() : 0;

                boolean shippingAddressTrimIsEmpty = false;
                if (shippingAddressTrim != null) {
                    shippingAddressTrimIsEmpty = shippingAddressTrim.isEmpty();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(shippingAddressTrimIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                boolean paymentMethodTrimIsEmpty = false;
                if (paymentMethodTrim != null) {
                    paymentMethodTrimIsEmpty = paymentMethodTrim.isEmpty();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(paymentMethodTrimIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                boolean billingAddressTrimIsEmpty = false;
                if (billingAddressTrim != null) {
                    billingAddressTrimIsEmpty = billingAddressTrim.isEmpty();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(billingAddressTrimIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                reorderVisibility = reorderEnabled ? View.VISIBLE : View.GONE;
                // An empty value maps to GONE and anything else to VISIBLE; the shipping divider
                // below reuses this visibility.
                shippingMethodVisibility = shippingMethodTrimIsEmpty ? View.GONE : View.VISIBLE;
                itemsOrderedText = itemsCountView.getResources().getString(R.string.x_items_ordered, Integer.valueOf(orderDataItemsSize));
                billingAddressVisibility = billingAddressTrimIsEmpty ? View.GONE : View.VISIBLE;
                paymentMethodVisibility = paymentMethodTrimIsEmpty ? View.GONE : View.VISIBLE;
                shippingAddressVisibility = shippingAddressTrimIsEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdView, orderIdText);
            this.shippingMethodView.setVisibility(shippingMethodVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingMethodView, shippingMethod);
            this.paymentMethodTitle.setVisibility(paymentMethodVisibility);
            this.paymentMethodView.setVisibility(paymentMethodVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodView, paymentMethod);
            // The reorder visibility is applied to the items container, the same view that
            // receives the reorder click listener.
            this.orderItemsContainer.setVisibility(reorderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateView, orderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusLabel);
            // The status view gets its label as text and is also passed the raw state through
            // BindingAdapters.setOrderState.
            BindingAdapters.setOrderState(this.statusView, state);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsCountView, itemsOrderedText);
            this.shippingAddressTitle.setVisibility(shippingAddressVisibility);
            this.shippingAddressView.setVisibility(shippingAddressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingAddressView, shippingAddress);
            this.billingAddressTitle.setVisibility(billingAddressVisibility);
            this.billingAddressView.setVisibility(billingAddressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingAddressView, billingAddress);
            this.shippingMethodDivider.setVisibility(shippingMethodVisibility);
        }
        // The listener depends on no variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.orderItemsContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The adapter is read from the field at click time; before setAdapter, or after it has
        // been set to null, a click does nothing.
        ReorderAction adapter = this.adapter;
        boolean adapterJavaLangObjectNull = false;

        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
            adapter.reorder();
        }
    }
}
