/*
 * Binds a review list screen to an observable order, a loyalty program and an expired flag. The
 * order's review count drives four visibilities: the scroll area, the empty state, the review card
 * and the list. The flag shows the loading indicator. The program is checked only when the
 * write-review button is tapped, which then opens MyReviewListActivity. The order is registered as
 * local field 0, so its own change notifications reach onFieldChange and mark the same bit as
 * setOrder. executeBindings consumes the bits once per rebind.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemListModel;
import app.checkout.MyReview;
import app.loyalty.LoyaltyProgram;
import com.airbnb.lottie.LottieAnimationView;
import com.lanlalia.lanlalia.activities.MyReviewListActivity;
import com.twobegypt.android.R;
import listeners.ClickHandler;
import u0.c_2;

import java.util.ArrayList;

public class ReviewListBinding extends LottieListBinding implements ClickHandler.Listener {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the animation view is found by id (slot 7); slots 0 to 6 are tagged views.
    sViewsWithIds.put(R.ViewIds.animation_view, 7);
  }

  @NonNull
  public final ProgressBar loadingIndicator;

  // views
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final LinearLayoutCompat emptyStateLayout;

  @NonNull
  public final CardView reviewsCard;

  @NonNull
  public final AppCompatButton writeReviewButton;

  // listeners
  @NonNull
  public final View.OnClickListener writeReviewClickListener;

  public long mDirtyFlags = -1L;

  public ReviewListBinding(@Nullable c_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ReviewListBinding(c_2 bindingComponent, View root, Object[] bindings) {
    // One local field is reserved for the observed order. Slot 3, the recycler view, becomes the
    // superclass's itemList.
    super(bindingComponent, root, 1, (LottieAnimationView) bindings[7], (RecyclerView) bindings[3]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.contentScroll = (NestedScrollView) bindings[1];
    this.contentScroll.setTag(null);
    this.emptyStateLayout = (LinearLayoutCompat) bindings[2];
    this.emptyStateLayout.setTag(null);
    this.reviewsCard = (CardView) bindings[4];
    this.reviewsCard.setTag(null);
    this.writeReviewButton = (AppCompatButton) bindings[5];
    this.writeReviewButton.setTag(null);
    this.loadingIndicator = (ProgressBar) bindings[6];
    this.loadingIndicator.setTag(null);
    this.itemList.setTag(null);
    setRootTag(root);
    // listeners
    this.writeReviewClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bits are 0x1 order, 0x2 expired, 0x4 program and 0x8 full rebind. Only the full rebind
      // attaches the button listener.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setOrder(@Nullable ItemListModel Order) {
    // Registering before storing moves the observation from the previous order to the new one; a
    // null order just removes it.
    updateRegistration(0, Order);
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setProgram(@Nullable LoyaltyProgram Program) {
    this.mProgram = Program;
    synchronized(this) {
      // No branch in executeBindings tests 0x4, so a new program changes no view; it is only
      // consulted in onClick.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setExpired(@Nullable Boolean Expired) {
    this.mExpired = Expired;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only the order is registered, so any other local field id is ignored and reports no change.
    if (localFieldId != 0) {
      return false;
    }
    ItemListModel order = (ItemListModel) object;
    // any change of the order
    if (fieldId == 0) {
      // Field id 0 is data binding's id for a change to the whole object. Notifications for a
      // single named property fall through, return false and cause no rebind.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean expired = mExpired;
    ItemListModel order = mOrder;
    ArrayList<MyReview> orderReviewList = null;
    int expiredViewVISIBLEViewGONE = 0;
    int orderNullViewGONEViewVISIBLE = 0;
    int orderReviewListSizeGtInt0ViewVISIBLEViewGONE = 0;
    int orderReviewListSizeEqInt0ViewVISIBLEViewGONE = 0;
    int orderHasReviewsViewVISIBLEViewGONE = 0;
    boolean orderNotNull = false;
    boolean orderNull = false;
    boolean orderReviewListSizeGtInt0 = false;
    boolean orderReviewListSizeEqInt0 = false;
    int orderReviewListSize = 0;

    // Mask 0xa matches an expired change or a full rebind. A null flag unboxes to false and hides
    // the loading indicator.
    if ((dirtyFlags & 0xaL) != 0) {
      boolean expiredValue = ViewDataBinding.safeUnbox(expired);

      if ((dirtyFlags & 0xaL) != 0) {
        if (expiredValue) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }

      expiredViewVISIBLEViewGONE = (expiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    // Mask 0x9 matches an order change or a full rebind. A null order and a null review list both
    // leave the size at 0.
    if ((dirtyFlags & 0x9L) != 0) {


      // read order != null
      orderNotNull = (order) != (null);
      // read order == null
      orderNull = (order) == (null);
      if ((dirtyFlags & 0x9L) != 0) {
        if (orderNotNull) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x9L) != 0) {
        if (orderNull) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }


      if (order != null) {
        // read order.reviewList
        orderReviewList = order.getReviewList();
      }


      orderNullViewGONEViewVISIBLE = (orderNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);


      // read order.reviewList.size()
      if (orderReviewList != null) {
        orderReviewListSize = orderReviewList.size();
      }


      // read order.reviewList.size() > 0
      orderReviewListSizeGtInt0 = (orderReviewListSize) > (0);
      // read order.reviewList.size() == 0
      orderReviewListSizeEqInt0 = (orderReviewListSize) == (0);


      if ((dirtyFlags & 0x9L) != 0) {
        if (orderReviewListSizeGtInt0) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x9L) != 0) {
        if (orderReviewListSizeEqInt0) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }


      // read order.reviewList.size() > 0 ? View.VISIBLE : View.GONE
      orderReviewListSizeGtInt0ViewVISIBLEViewGONE = ((orderReviewListSizeGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


      // read order.reviewList.size() == 0 ? View.VISIBLE : View.GONE
      orderReviewListSizeEqInt0ViewVISIBLEViewGONE = ((orderReviewListSizeEqInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The size can be positive only when the order exists, so this value equals the size > 0 test,
    // and the card and list are shown together.
    if ((dirtyFlags & 0x9L) != 0) {
      // read order != null && order.reviewList.size() > 0
      boolean orderHasReviews = orderNotNull ? orderReviewListSizeGtInt0 : false;
      if ((dirtyFlags & 0x9L) != 0) {
        if (orderHasReviews) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      orderHasReviewsViewVISIBLEViewGONE = ((orderHasReviews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Examples: an order with 3 reviews shows the scroll, card and list and hides the empty state.
    // An order with an empty list shows only the scroll and the empty state. A null order hides
    // the scroll but still sets the empty state VISIBLE, since its size counts as 0.
    if ((dirtyFlags & 0x9L) != 0) {
      this.contentScroll.setVisibility(orderNullViewGONEViewVISIBLE);
      this.emptyStateLayout.setVisibility(orderReviewListSizeEqInt0ViewVISIBLEViewGONE);
      this.reviewsCard.setVisibility(orderHasReviewsViewVISIBLEViewGONE);
      this.itemList.setVisibility(orderReviewListSizeGtInt0ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.writeReviewButton.setOnClickListener(writeReviewClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.loadingIndicator.setVisibility(expiredViewVISIBLEViewGONE);
    }
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    // program
    LoyaltyProgram coreDataProgram = mProgram;
    // With no program set, the tap does nothing; otherwise the activity starts from the tapped
    // view's context.
    if ((coreDataProgram != null ? true : false)) {


      callbackArg_1.getContext().startActivity(new Intent(callbackArg_1.getContext(), MyReviewListActivity.class));
    }
  }
}
