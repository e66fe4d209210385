/*
 * Binds an order's items panel: a shipment title, an item count, a tracking card shown only when
 * tracking entries exist, a loading spinner and two click targets. The setters for title, order
 * details, handler and loading each store a value and raise one bit. The order details are also
 * observed in slot 0, so their changes reach onFieldChange and raise the same bit that
 * setViewModel raises. executeBindings takes and clears the bits, derives texts and visibilities,
 * and writes only the views whose bits are raised. Taps arrive through mCallback1 and mCallback2
 * and are routed by id in _internalCallbackOnClick.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import app.checkout.CartItem;
import app.checkout.OrderDetails;
import app.checkout.TrackingInfo;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import com.twobegypt.android.generated.callback.OnClickListener;
import tabs.AccountViewModel;
import app.ui.fragments.OrderFragment;
import app.ui.fragments.TrackingDialogFragment;

import java.util.ArrayList;

public class OrderItemsBinding2 extends FormBinding2 implements OnClickListener.Listener {
    private String mViewModelDataTitle;
    private app.checkout.OrderDetails mViewModelData;
    private tabs.AccountViewModel mViewModel;
    private Boolean mLoading;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the recycler view, which has an id but no bound expression, to slot 7 so
        // mapBindings can find it and hand it to the superclass.
        sViewsWithIds.put(R.id.order_items_rv, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    public final android.widget.ProgressBar mboundView6;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public OrderItemsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 and 7 go to the superclass, and 2 to 6 are the views held
        // in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OrderItemsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[7]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.arrowIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.arrowIcon.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this,2);
        mCallback1 = new OnClickListener(this,1);
        // Starts with only the full-rebind bit 0x10 set. Every mask in executeBindings includes
        // that bit, so the first pass fills every view.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the order details, is observed, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        OrderDetails viewModelData = (OrderDetails) object;
        // Only field id 0 marks the order data dirty. Any other property id from the order details
        // returns false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mViewModelDataTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.checkout.OrderDetails ViewModelData) {
        // Moves the observer to the new order details before storing them, so that later property
        // changes of the new object, not the old one, reach onFieldChange.
        updateRegistration(0, ViewModelData);
        this.mViewModelData = ViewModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable tabs.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        java.lang.String viewModelDataTitle = mViewModelDataTitle;
        app.checkout.OrderDetails viewModelData = mViewModelData;

        int trackingVisibility = 0;
        long loadingFlags = dirtyFlags & 0x12L;
        int loadingViewVISIBLEViewGONE;
        if (loadingFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a loading value that was never set
            // hides the spinner.
            boolean isLoading = safeUnbox(loading);
            if (loadingFlags != 0) {
                dirtyFlags |= isLoading ? 0x100L : 0x80L;
            }
            loadingViewVISIBLEViewGONE = isLoading ? View.VISIBLE : View.GONE;
        } else {
            loadingViewVISIBLEViewGONE = 0;
        }
        ArrayList<TrackingInfo> trackingData = null;
        String itemsText = null;
        // Formats the shipment label only when the title or a full rebind is pending. The title is
        // passed as the format argument of shipment_x.
        String shipmentText = (dirtyFlags & 0x18L) != 0
                ? mboundView3.getResources().getString(R.string.shipment_x, viewModelDataTitle)
                : null;
        long viewModelDataFlags = dirtyFlags & 0x11L;
        // Runs for an order-data change or a full rebind. When no order details are set, both the
        // items list and the tracking list stay null.
        if (viewModelDataFlags != 0) {
            ArrayList<CartItem> items;
            if (viewModelData != null) {
                trackingData = viewModelData.getTrackingData();
                items = viewModelData.getItems();
            } else {
                items = null;
            }
            boolean trackingEmpty;
            if (trackingData != null) {
                trackingEmpty = trackingData.isEmpty();
            } else {
                // A null tracking list counts as not empty, so the tracking card stays visible.
                // Only an empty non-null list hides it.
                trackingEmpty = false;
            }
            if (viewModelDataFlags != 0) {
                dirtyFlags |= trackingEmpty ? 0x40L : 0x20L;
            }
            // For example, three cart items give x_items formatted with 3, and null items give 0.
            int itemCount = items != null ? items.size() : 0;
            trackingVisibility = trackingEmpty ? View.GONE : View.VISIBLE;
            itemsText = mboundView4.getResources().getString(R.string.x_items, Integer.valueOf(itemCount));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.arrowIcon.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            // Runs only on full rebinds, so the bottom padding uses the value UiUtils.screenHeight
            // holds at that moment. A later change to it takes effect only after invalidateAll.
            BindingAdapters.setBottomPadding(this.root, UiUtils.screenHeight);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shipmentText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemsText);
            // The count text and the tracking card's visibility share the order-data mask because
            // both come from the same order details.
            this.mboundView5.setVisibility(trackingVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView6.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceViewId, android.view.View callbackArg_0) {
        switch(sourceViewId) {
            // Tracking card tap. It needs both the handler and the order details, and passes the
            // tracking list to the dialog as a parcelable array list. The handler's fragment is
            // cast to OrderFragment, which throws ClassCastException for any other fragment type.
            case 2: {
                AccountViewModel viewModel = mViewModel;
                OrderDetails viewModelData = mViewModelData;
                if (viewModel != null && viewModelData != null) {
                    ArrayList<TrackingInfo> trackingData = viewModelData.getTrackingData();
                    TrackingDialogFragment dialog = new TrackingDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("trackingData", trackingData);
                    dialog.setArguments(bundle);
                    dialog.show(((OrderFragment) viewModel.fragment).getChildFragmentManager(),
                            TrackingDialogFragment.class.getSimpleName());
                }
                break;
            }
            // Arrow tap. It needs only the handler and asks it to dismiss the fragment.
            case 1: {
                AccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismissFragment();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 order data, 0x2 loading, 0x4 handler, 0x8 title, 0x10 full rebind
    public long mDirtyFlags = -0x1L;
}
