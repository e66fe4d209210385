/*
 * Declares an abstract binding for a list screen with a container, a RecyclerView and an
 * empty-state label. It also holds CartItem and ActivityHost variables, set through abstract
 * setters and read back through getters that return the stored field, null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.checkout.CartItem;
import app.host.ActivityHost;

public abstract class ShimmerListBinding2 extends ViewDataBinding {
   public final LinearLayoutCompat listContainer;
   public final RecyclerView itemList;
   public final AppCompatTextView emptyLabel;
   public CartItem mOrderModel;
   public ActivityHost mImageModel;

   /**
    * The ShimmerFrameLayout argument is not stored; only the container, list and label become
    * fields.
    */
   public ShimmerListBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat listContainer, ShimmerFrameLayout shimmerLayout, RecyclerView itemList, AppCompatTextView emptyLabel) {
      super(bindingComponent, root, localFieldCount);
      this.listContainer = listContainer;
      this.itemList = itemList;
      this.emptyLabel = emptyLabel;
   }

   public abstract void setOrderModel(CartItem orderModel);

   public abstract void setImageModel(ActivityHost imageModel);

    public CartItem getOrderModel() {
        return mOrderModel;
    }

    public ActivityHost getImageModel() {
        return mImageModel;
    }
}
