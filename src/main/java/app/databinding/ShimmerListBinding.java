/*
 * Holds two nullable slots, a cart item and a listener, for a shimmer placeholder list. The
 * shimmer view passed to the constructor is not kept in any field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.checkout.CartItem2;
import user.CameraSearchChoiceListener;

public abstract class ShimmerListBinding extends ViewDataBinding {

  @Nullable
  public CartItem2 listItem;

  @Nullable
  public CameraSearchChoiceListener shimmerInfo;

  public ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerFade) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListItem(@Nullable CartItem2 listItem);

  public abstract void setShimmerInfo(@Nullable CameraSearchChoiceListener shimmerInfo);
}
