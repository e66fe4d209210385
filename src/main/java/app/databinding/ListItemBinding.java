/*
 * Abstract binding for a product list row. It stores eleven of the thirteen widgets its subclass
 * passes in, plus the product, action handler and position variables that are set through abstract
 * setters. The discount layout and the stock shimmer parameter are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.callbacks.ProductActionHandler;
import app.model.Product;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final LottieAnimationView animationView;
    public Product mItem;
    public ProductActionHandler mHandler;
    /**
     * Boxed, so a null position can be set.
     */
    public Integer mPosition;

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount,
                           RelativeLayout ll,
                           ShimmerFrameLayout shimmerLayout,
                           LinearLayoutCompat llDiscounted,
                           CardView cardView1,
                           TextView txtProductName,
                           ShimmerFrameLayout txtStock,
                           AppCompatCheckBox cardView,
                           TextView txtProductPrice,
                           TextView txtDiscountedPrice,
                           TextView txtStockIndex,
                           TextView txtDiscountRate,
                           TextView txtStatus,
                           LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = ll;
        // The shimmerLayout parameter is stored; the second shimmer, txtStock, is not.
        this.shimmerLayout = shimmerLayout;
        this.cardView = cardView1;
        this.titleText = txtProductName;
        // The parameter named cardView is the check box. The card itself arrives as cardView1.
        this.checkBox = cardView;
        // The text fields map by order: product price to subtitleText, discounted price to
        // priceText, stock index to ratingText, discount rate to countText, and status to
        // badgeText.
        this.subtitleText = txtProductPrice;
        this.priceText = txtDiscountedPrice;
        this.ratingText = txtStockIndex;
        this.countText = txtDiscountRate;
        this.badgeText = txtStatus;
        this.animationView = animationView;
    }

    public abstract void setItem(@Nullable Product Item);

    public abstract void setHandler(@Nullable ProductActionHandler Handler);

    public abstract void setPosition(@Nullable Integer Position);

}
