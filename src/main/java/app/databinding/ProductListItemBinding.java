/*
 * Declares the views of a product card, among them a shimmer placeholder, price, original price,
 * discount, rating, review count, stock and an animation view. Six bound variables are set through
 * abstract setters: an action handler, three labels, a badge count and the product itself. The
 * constructor stores the views it receives in final fields for direct access by adapters and
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ProductActionHandler;
import app.model.Product;
import app.model.ProductLabel;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ProductListItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView thumbnailView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView priceView;
    public final AppCompatTextView nameView;
    public final TextView originalPriceView;
    public final AppCompatTextView discountView;
    public final AppCompatTextView ratingView;
    public final AppCompatTextView reviewCountView;
    public final AppCompatTextView stockView;
    public final TextView brandView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final LottieAnimationView animationView;
    /**
     * Bound variables are public and are not assigned in this class; badgeCount is boxed, so null
     * is distinct from zero.
     */
    public ProductActionHandler shop;
    public ProductLabel primaryImage;
    public ProductLabel secondaryImage;
    public ProductLabel tertiaryImage;
    public Integer badgeCount;
    public Product item;

    /**
     * Parameters do not match fields by name: priceView is filled from priceView1, brandView from
     * subtitleView1, and subtitleView from subtitleView. When the layout changes, go by parameter
     * position, not by name.
     */
    public ProductListItemBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView titleView, ImageView thumbnailView, ShimmerFrameLayout shimmerLayout, TextView priceView, LinearLayout actionsContainer,
                                     TextView priceView1, AppCompatTextView nameView, ShimmerFrameLayout shimmerLayout1, TextView originalPriceView, AppCompatTextView discountView, AppCompatTextView ratingView, AppCompatTextView reviewCountView, AppCompatTextView stockView, TextView subtitleView1, TextView subtitleView, LinearLayout footerContainer, ImageView iconView, ImageView badgeView, LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.shimmerLayout = shimmerLayout;
        this.priceView = priceView1;
        this.nameView = nameView;
        this.originalPriceView = originalPriceView;
        this.discountView = discountView;
        this.ratingView = ratingView;
        this.reviewCountView = reviewCountView;
        this.stockView = stockView;
        this.brandView = subtitleView1;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.animationView = animationView;
    }

    /**
     * A subclass implements each setter and decides how the value reaches the views.
     */
    public abstract void setShop(ProductActionHandler shop);

    public abstract void setPrimaryImage(ProductLabel primaryImage);

    public abstract void setSecondaryImage(ProductLabel secondaryImage);

    public abstract void setTertiaryImage(ProductLabel tertiaryImage);

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setItem(Product item);
}
