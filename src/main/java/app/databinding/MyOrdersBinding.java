/*
 * Binds an orders screen: a scroll view, an empty-state layout, an orders card and list, a button
 * that opens MyOrdersActivity, and a progress bar. These are driven by an ItemData summary, a
 * loading flag and a callback held in the base class. Each setter ORs its own dirty bit (0x1
 * summary, 0x2 loading, 0x4 callback) and asks for a rebind, while l() sets 0x8 for a full rebind.
 * c() then updates only the views whose mask the bits hit: 0x9 for the four summary-driven views,
 * 0xa for the progress bar and 0x8 for the button listener.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlalia.lanlalia.activities.MyOrdersActivity;
import com.twobegypt.android.R;

import app.checkout.ItemData;
import app.checkout.OrderItem;
import listeners.ClickHandler;

import java.util.ArrayList;

public class MyOrdersBinding extends AnimatedListBinding2 implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    public long mDirtyFlags = -1L;
    // views
    public final NestedScrollView scrollView;
    public final LinearLayoutCompat emptyLayout;
    public final CardView ordersCard;
    public final AppCompatButton viewOrdersButton;
    public final ProgressBar progressBar;
    // listeners
    public final View.OnClickListener clickListener;

    static {
        // animation_view takes index 7 of the bindings array, where the constructor picks up the
        // LottieAnimationView.
        sViewsWithIds.put(R.id.animation_view, 7);
    }

    public MyOrdersBinding(u0.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MyOrdersBinding(u0.c_2 bindingComponent, View root, Object[] bindings) {
        // The base class receives one local field, the animation view and the orders list at index
        // 3, which is read back as ordersList below.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[7]
            , (RecyclerView) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.emptyLayout = (LinearLayoutCompat) bindings[2];
        this.emptyLayout.setTag(null);
        this.ordersCard = (CardView) bindings[4];
        this.ordersCard.setTag(null);
        this.viewOrdersButton = (AppCompatButton) bindings[5];
        this.viewOrdersButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.ordersList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        l();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The callback only gates the launch: when it is null the click does nothing, and it is
        // never invoked.
        ge.c_2 callback = this.handler;

        if ((callback != null)) {
            view.getContext().startActivity(new Intent(view.getContext(), MyOrdersActivity.class));
        }
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean loadingState = this.loading;
        ItemData ordersSummary = this.ordersSummary;
        ArrayList<OrderItem> orderList = null;
        int cardVisibility = 0;

        long loadingDirty = dirtyFlags & 0xaL;
        int progressVisibility;
        if (loadingDirty != 0) {
            boolean isLoading = ViewDataBinding.u(loadingState);
            if (loadingDirty != 0) {
                dirtyFlags |= isLoading ? 0x200L : 0x100L;
            }
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
        }

        long summaryDirty = dirtyFlags & 0x9L;
        boolean hasSummary;
        int scrollVisibility;
        boolean hasOrders;
        int listVisibility;
        int emptyVisibility;
        if (summaryDirty != 0) {
            if (ordersSummary != null) {
                orderList = ordersSummary.getOrderList();
            }
            hasSummary = ordersSummary != null;
            boolean noSummary = ordersSummary == null;
            if (summaryDirty != 0) {
                dirtyFlags |= hasSummary ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= noSummary ? 0x2000L : 0x1000L;
            }
            // A null summary, or one whose order list is null, counts as size 0, the same as an
            // empty list.
            int size = orderList != null ? orderList.size() : 0;
            scrollVisibility = noSummary ? View.GONE : View.VISIBLE;
            hasOrders = size > 0;
            boolean isEmpty = size == 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasOrders ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= isEmpty ? 0x8000L : 0x4000L;
            }
            listVisibility = hasOrders ? View.VISIBLE : View.GONE;
            emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
        } else {
            scrollVisibility = 0;
            listVisibility = 0;
            emptyVisibility = 0;
            hasSummary = false;
            hasOrders = false;
        }

        // Uses the same 0x9 mask as the block above, so hasSummary and hasOrders always come from
        // this pass when the card is updated.
        long cardDirty = dirtyFlags & 0x9L;
        if (cardDirty != 0) {
            // Example: a null summary gives scroll view GONE, empty layout VISIBLE, and list and
            // card GONE. A summary with 3 orders gives scroll view, list and card VISIBLE and the
            // empty layout GONE. A summary with no orders shows the scroll view and empty layout
            // and hides the list and card.
            boolean showCard = hasSummary && hasOrders;
            if (cardDirty != 0) {
                dirtyFlags |= showCard ? 0x80L : 0x40L;
            }
            cardVisibility = showCard ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.scrollView.setVisibility(scrollVisibility);
            this.emptyLayout.setVisibility(emptyVisibility);
            this.ordersCard.setVisibility(cardVisibility);
            this.ordersList.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on a full rebind, since the listener field is
            // final.
            this.viewOrdersButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void l() {
        synchronized (this) {
            // Overwrites the flags. 0x8 lies in all three masks c() tests (0xa, 0x9 and 0x8), so
            // the next pass updates every view.
            mDirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public boolean p(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeOrdersSummary((ItemData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrdersSummary(ItemData OrdersSummary, int fieldId) {
        // Only a change reported with field id 0 marks the summary dirty and returns true; any
        // other id leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ItemData Item) {
        // Passes the summary to w under local field 0, the id that p() routes to
        // onChangeOrdersSummary.
        w(0, Item);
        this.ordersSummary = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        s();
    }

    @Override
    public void setCallback(ge.c_2 Callback) {
        this.handler = Callback;
        synchronized(this) {
            // Bit 0x4 is in none of c()'s masks, because the click handler reads the callback when
            // tapped, so no view needs rebinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        s();
    }

    @Override
    public void setLoadingState(Boolean LoadingState) {
        this.loading = LoadingState;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so a loading change updates just the progress bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        s();
    }

}
