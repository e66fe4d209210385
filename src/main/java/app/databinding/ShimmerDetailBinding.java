/*
 * Abstract binding base for a product detail layout. It keeps a RelativeLayout, several text views
 * for title, prices, detail, stock, SKU, rating and seller, and an animation view as public final
 * fields, and it declares quantity, product and action-handler variables whose setters a concrete
 * subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.ProductActionHandler;
import app.model.Product;

public abstract class ShimmerDetailBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    public final android.widget.TextView oldPriceView;
    public final android.widget.TextView detailView;
    public final android.widget.TextView stockView;
    public final android.widget.TextView skuView;
    public final androidx.appcompat.widget.AppCompatTextView ratingView;
    public final android.widget.TextView sellerView;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    /**
     * These variables start null; no getters are declared here.
     */
    public Integer mQuantity;
    public Product mProduct;
    public ProductActionHandler mBrand;

    /**
     * Two different values are passed here: view is the binding's root, which goes to super, while
     * the RelativeLayout named root is stored as rootLayout.
     */
    public ShimmerDetailBinding(Object bindingComponent, View view, int localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat headerContainer
        , android.widget.RelativeLayout root
        , android.widget.TextView titleView
        , com.facebook.shimmer.ShimmerFrameLayout shimmer_header
        , androidx.appcompat.widget.AppCompatTextView priceView
        , android.widget.TextView oldPriceView
        , android.widget.TextView detailView
        , android.widget.TextView stockView
        , android.widget.TextView skuView
        , androidx.appcompat.widget.AppCompatTextView ratingView
        , android.widget.TextView sellerView
        , androidx.appcompat.widget.LinearLayoutCompat detailContainer
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
    ) {
        // localFieldCount is the number of observable slots a subclass may register.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = root;
        this.titleView = titleView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.detailView = detailView;
        this.stockView = stockView;
        this.skuView = skuView;
        this.ratingView = ratingView;
        this.sellerView = sellerView;
        this.loadingAnimation = loadingAnimation;
    }
    public abstract void setProduct(Product Product);
    public abstract void setBrand(ProductActionHandler Brand);
    public abstract void setQuantity(Integer Quantity);
}
