/*
 * Abstract binding base for a product card layout. It pairs text views for title, price, discount,
 * rating, reviews and stock with a shimmer container and a Lottie loading animation. The
 * constructor stores the passed views in final public fields. Three public variables, a count, a
 * product and an action handler, are set through abstract setters that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.callbacks.ProductActionHandler;
import app.model.Product;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {
  /**
   * Boxed Integer, so it stays null until something assigns it.
   */
  public Integer mCount;

  public Product mViewModel;

  public ProductActionHandler mUiState;

  public final AppCompatTextView badgeText;

  public final RelativeLayout container;

  public final TextView discountText;

  public final LottieAnimationView loadingAnimation;

  public final TextView oldPriceText;

  public final TextView priceText;

  public final TextView ratingText;

  public final TextView reviewCountText;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView stockText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * Takes the views in a parameter order that differs from the field order, so callers must pass
   * them in exactly this sequence.
   */
  public ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView badgeText, RelativeLayout container, ShimmerFrameLayout shimmerLayout,
      LinearLayoutCompat ratingLayout, AppCompatTextView subtitleText, TextView priceText,
      ShimmerFrameLayout shimmerMold, AppCompatTextView titleText, TextView oldPriceText,
      TextView discountText, TextView ratingText, TextView reviewCountText, TextView stockText,
      LottieAnimationView loadingAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.stockText = stockText;
    this.loadingAnimation = loadingAnimation;
  }

  public abstract void setViewModel(Product viewModel);

  public abstract void setUiState(ProductActionHandler uiState);

  public abstract void setCount(Integer count);
}
