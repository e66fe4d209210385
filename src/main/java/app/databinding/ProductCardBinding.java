/*
 * Holds the views of a product card: text views, a thumbnail, favourite and cart icons, a shimmer
 * layout and a Lottie animation. It also holds nullable slots for a product, a price, an action
 * handler and three ProductLabel values. Subclasses store those slots through the abstract
 * setters, and this class keeps only the view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.callbacks.ProductActionHandler;
import app.model.Product;
import app.model.ProductLabel;

public abstract class ProductCardBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * primaryImage, secondaryImage and badgeImage share one type, so the compiler cannot catch a
   * value passed to the wrong setter.
   */
  @Nullable
  public ProductLabel primaryImage;

  /**
   * The price is boxed, so a card can hold no price (null) as distinct from zero.
   */
  @Nullable
  public Integer price;

  @Nullable
  public Product productInfo;

  @Nullable
  public ProductActionHandler sellerInfo;

  @Nullable
  public ProductLabel secondaryImage;

  @Nullable
  public ProductLabel badgeImage;

  /**
   * Constructor receives more views than it keeps: textLayoutContainer1, shimmerLayoutHorizontal,
   * textLayoutContainer2 and noProductRatingText are not stored as named fields.
   */
  public ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ImageView thumbnail, RelativeLayout container,
      ShimmerFrameLayout shimmerLayout, AppCompatTextView noProductRatingText,
      LinearLayoutCompat textLayoutContainer1, AppCompatTextView subtitleText,
      TextView originalPriceText, ShimmerFrameLayout shimmerLayoutHorizontal,
      AppCompatTextView discountText, TextView ratingText, TextView reviewCountText,
      TextView brandText, TextView sizeText, AppCompatTextView stockText, TextView deliveryText,
      LinearLayoutCompat textLayoutContainer2, ImageView favoriteIcon, ImageView cartIcon,
      LottieAnimationView animationView) {
    // The parent constructor must run before any field is assigned. Parameters that share a type,
    // such as the many TextViews, are matched only by position, so their order must follow the
    // subclass's arguments exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
    this.subtitleText = subtitleText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.brandText = brandText;
    this.sizeText = sizeText;
    this.stockText = stockText;
    this.deliveryText = deliveryText;
    this.favoriteIcon = favoriteIcon;
    this.cartIcon = cartIcon;
    this.animationView = animationView;
  }

  /**
   * The setters carry no body here; the subclass decides how each value reaches the views.
   */
  public abstract void setPrimaryImage(@Nullable ProductLabel primaryImage);

  public abstract void setPrice(@Nullable Integer price);

  public abstract void setProductInfo(@Nullable Product productInfo);

  public abstract void setSellerInfo(@Nullable ProductActionHandler sellerInfo);

  public abstract void setSecondaryImage(@Nullable ProductLabel secondaryImage);

  public abstract void setBadgeImage(@Nullable ProductLabel badgeImage);
}
