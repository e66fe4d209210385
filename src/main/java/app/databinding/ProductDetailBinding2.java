/*
 * Abstract binding base for a product detail layout. It stores seventeen views, among them text
 * views for name, prices, size, color, description, shipping, returns, reviews and seller, images,
 * a shimmer header, an animation view and a zooming image view, all as public final fields. It
 * also declares six variables: a quantity, three ProductLabel values, a Product and a
 * ProductActionHandler. A concrete subclass implements the setters, while the getters here return
 * the stored fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.ProductActionHandler;
import app.model.Product;
import app.model.ProductLabel;

public abstract class ProductDetailBinding2 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView nameView;
    public final android.widget.ImageView thumbnail;
    public final android.widget.RelativeLayout headerBar;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerHeader;
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    public final androidx.appcompat.widget.AppCompatTextView specialPriceView;
    public final androidx.appcompat.widget.AppCompatTextView sizeView;
    public final androidx.appcompat.widget.AppCompatTextView colorView;
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;
    public final androidx.appcompat.widget.AppCompatTextView shippingView;
    public final androidx.appcompat.widget.AppCompatTextView returnsView;
    public final androidx.appcompat.widget.AppCompatTextView reviewsView;
    public final androidx.appcompat.widget.AppCompatTextView sellerView;
    public final android.widget.ImageView galleryImage;
    public final android.widget.ImageView zoomHint;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final com.lanlalia.lanlalia.customviews.ZoomImageView zoomImage;
    /**
     * Every variable starts null, and each getter returns null until something assigns the
     * matching field.
     */
    public Integer mQuantity;
    public ProductLabel mImageOne;
    public ProductLabel mImageTwo;
    public ProductLabel mImageThree;
    public Product mProduct;
    public ProductActionHandler mBrand;

    /**
     * Arguments arrive in the layout's order, and each stored one is assigned to the field of the
     * same role; the shimmer_header argument is stored as shimmerHeader.
     */
    public ProductDetailBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView nameView
        , android.widget.ImageView thumbnail
        , android.widget.RelativeLayout headerBar
        , com.facebook.shimmer.ShimmerFrameLayout shimmer_header
        , androidx.appcompat.widget.AppCompatTextView headerText
        , androidx.appcompat.widget.LinearLayoutCompat headerContainer
        , androidx.appcompat.widget.AppCompatTextView priceView
        , androidx.appcompat.widget.AppCompatTextView specialPriceView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , androidx.appcompat.widget.AppCompatTextView sizeView
        , androidx.appcompat.widget.AppCompatTextView colorView
        , androidx.appcompat.widget.AppCompatTextView descriptionView
        , androidx.appcompat.widget.AppCompatTextView shippingView
        , androidx.appcompat.widget.AppCompatTextView returnsView
        , androidx.appcompat.widget.AppCompatTextView reviewsView
        , androidx.appcompat.widget.AppCompatTextView sellerView
        , android.widget.LinearLayout detailContainer
        , android.widget.ImageView galleryImage
        , android.widget.ImageView zoomHint
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , com.lanlalia.lanlalia.customviews.ZoomImageView zoomImage
    ) {
        // localFieldCount is the number of observable slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.thumbnail = thumbnail;
        this.headerBar = headerBar;
        this.shimmerHeader = shimmer_header;
        this.priceView = priceView;
        this.specialPriceView = specialPriceView;
        this.sizeView = sizeView;
        this.colorView = colorView;
        this.descriptionView = descriptionView;
        this.shippingView = shippingView;
        this.returnsView = returnsView;
        this.reviewsView = reviewsView;
        this.sellerView = sellerView;
        this.galleryImage = galleryImage;
        this.zoomHint = zoomHint;
        this.loadingAnimation = loadingAnimation;
        this.zoomImage = zoomImage;
    }
    /**
     * Declared abstract so that the concrete binding decides which dirty bit each variable raises
     * and which views it refreshes.
     */
    public abstract void setQuantity(Integer Quantity);
    public abstract void setImageOne(ProductLabel ImageOne);
    public abstract void setImageTwo(ProductLabel ImageTwo);
    public abstract void setImageThree(ProductLabel ImageThree);
    public abstract void setProduct(Product Product);
    public abstract void setBrand(ProductActionHandler Brand);

    /**
     * The getters do no computing; they read the fields as last assigned.
     */
    public Integer getQuantity() {
        return mQuantity;
    }

    public ProductLabel getImageOne() {
        return mImageOne;
    }

    public ProductLabel getImageTwo() {
        return mImageTwo;
    }

    public ProductLabel getImageThree() {
        return mImageThree;
    }

    public Product getProduct() {
        return mProduct;
    }

    public ProductActionHandler getBrand() {
        return mBrand;
    }
}
