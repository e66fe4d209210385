package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import app.callbacks.HomeViewModel;
import app.model.CategoryContainer;

/**
 * Binding of activity_product_details (the product page): the product's name, prices and
 * availability follow data, the progress bar follows loading; the page fills the containers
 * (gallery, tier prices, options, additional information, samples, related products, reviews).
 */
public class ProductPageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        int[] ids = {R.id.toolbar, R.id.scroll_view, R.id.product_image, R.id.wish_list_icon, R.id.gallery_container,
                R.id.product_name, R.id.price, R.id.old_price, R.id.availability, R.id.tier_price_container,
                R.id.options_section, R.id.quantity_container, R.id.compare_button, R.id.alert_button,
                R.id.description_section, R.id.additional_info_container, R.id.samples_container,
                R.id.related_container, R.id.reviews_container, R.id.write_review_button, R.id.add_to_cart_button,
                R.id.buy_now_button, R.id.progress_bar, R.id.trade_in_button};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }

    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final AppCompatImageView productImage;
    public final AppCompatImageView wishListIcon;
    public final LinearLayoutCompat galleryContainer;
    public final AppCompatTextView productName;
    public final AppCompatTextView priceText;
    public final AppCompatTextView oldPriceText;
    public final AppCompatTextView availabilityText;
    public final LinearLayoutCompat tierPriceContainer;
    public final LinearLayoutCompat optionsSection;
    public final LinearLayoutCompat quantityContainer;
    public final AppCompatButton compareButton;
    public final AppCompatButton alertButton;
    public final AppCompatTextView descriptionSection;
    public final LinearLayoutCompat additionalInfoContainer;
    public final LinearLayoutCompat samplesContainer;
    public final LinearLayoutCompat relatedContainer;
    public final LinearLayoutCompat reviewsContainer;
    public final AppCompatButton writeReviewButton;
    public final AppCompatButton addToCartButton;
    public final AppCompatButton buyNowButton;
    public final ProgressBar progressBar;
    public final AppCompatButton tradeInButton;

    @Nullable
    public CategoryContainer mData;
    @Nullable
    public Boolean mLoading;
    @Nullable
    public HomeViewModel mViewModel;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductPageBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ProductPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        toolbar = (Toolbar) bindings[1];
        scrollView = (NestedScrollView) bindings[2];
        productImage = (AppCompatImageView) bindings[3];
        wishListIcon = (AppCompatImageView) bindings[4];
        galleryContainer = (LinearLayoutCompat) bindings[5];
        productName = (AppCompatTextView) bindings[6];
        priceText = (AppCompatTextView) bindings[7];
        oldPriceText = (AppCompatTextView) bindings[8];
        availabilityText = (AppCompatTextView) bindings[9];
        tierPriceContainer = (LinearLayoutCompat) bindings[10];
        optionsSection = (LinearLayoutCompat) bindings[11];
        quantityContainer = (LinearLayoutCompat) bindings[12];
        compareButton = (AppCompatButton) bindings[13];
        alertButton = (AppCompatButton) bindings[14];
        descriptionSection = (AppCompatTextView) bindings[15];
        additionalInfoContainer = (LinearLayoutCompat) bindings[16];
        samplesContainer = (LinearLayoutCompat) bindings[17];
        relatedContainer = (LinearLayoutCompat) bindings[18];
        reviewsContainer = (LinearLayoutCompat) bindings[19];
        writeReviewButton = (AppCompatButton) bindings[20];
        addToCartButton = (AppCompatButton) bindings[21];
        buyNowButton = (AppCompatButton) bindings[22];
        progressBar = (ProgressBar) bindings[23];
        tradeInButton = (AppCompatButton) bindings[24];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public CategoryContainer getData() {
        return mData;
    }

    public void setData(@Nullable CategoryContainer data) {
        mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setLoading(@Nullable Boolean loading) {
        mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryContainer data = mData;
        if ((dirtyFlags & 0x1L) != 0 && data != null) {
            productName.setText(data.getName());
            priceText.setText(data.getFormattedFinalPrice());
            // The regular price shows struck out only when a special price is lower.
            boolean discounted = data.getFinalPrice() < data.getPrice();
            oldPriceText.setVisibility(discounted ? View.VISIBLE : View.GONE);
            oldPriceText.setText(data.getFormattedPrice());
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            availabilityText.setText(data.getAvailability());
            descriptionSection.setText(data.getDescription());
            wishListIcon.setImageResource(data.isInWishList() ? R.drawable.added_wishlist : R.drawable.add_to_wishlist);
            alertButton.setText(data.isAvailable() ? R.string.product_price_alert : R.string.product_stock_alert);
            addToCartButton.setEnabled(data.isAvailable());
            buyNowButton.setEnabled(data.isAvailable());
            tradeInButton.setVisibility(data.getTradeIn() != null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            progressBar.setVisibility(safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
