/*
 * Abstract binding base for a layout with a shimmer placeholder. It keeps three of its text views
 * together with a count, a wish-list item and a handler, and a subclass supplies the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.callbacks.WishListContext;
import app.checkout.WishListItem;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {
  public final AppCompatTextView nameText;

  public final AppCompatTextView discountText;

  public final TextView originalPriceText;

  public Integer mCount;

  public WishListItem mProduct;

  public WishListContext mHandler;

  public ShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cartLayout, LinearLayoutCompat container, AppCompatTextView txtSearch,
      ShimmerFrameLayout txtShimmerLayoutSearch, AppCompatTextView txtViewAll, TextView txtViewCart) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the search text, view-all text and view-cart text are kept, as nameText, discountText
    // and originalPriceText; the other views passed to the constructor are not stored.
    this.nameText = txtSearch;
    this.discountText = txtViewAll;
    this.originalPriceText = txtViewCart;
  }

  public abstract void setCount(Integer count);

  public abstract void setProduct(WishListItem product);

  public abstract void setHandler(WishListContext ProductHandler);

  /**
   * Each getter returns whatever the matching subclass setter last stored, or null before that.
   */
  public Integer getCount() {
    return mCount;
  }

  public WishListItem getProduct() {
    return mProduct;
  }

  public WishListContext getHandler() {
    return mHandler;
  }
}
