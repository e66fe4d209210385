/*
 * Binds the product page layout: a static table maps 27 view ids to binding slots 1 to 27, and the
 * constructor casts each slot to its view. setData and setLoading each record a value and OR a
 * dirty bit under the lock (0x1 product, 0x2 loading) before asking for a rebind. executeBindings
 * then takes and clears the bits and redraws only the matching part: the product's texts, prices,
 * wish-list icon and availability-driven buttons, or the loading bar. No observable is registered,
 * so changes inside the product show only after setData or invalidateAll.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.twobegypt.android.R;

import app.callbacks.HomeViewModel;
import app.model.CategoryContainer;

/**
 * Binding of activity_product_details (the product page): the product's name, prices and
 * availability follow data, the progress bar follows loading; the page fills the lists and
 * containers (gallery, tier prices, swatches, bundle and custom options, additional information,
 * samples, related products, reviews).
 */
public class ProductPageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The array order is the slot order. The id at index i goes to slot i + 1, because slot 0
        // is the root RelativeLayout. A new view needs its id appended here and a matching cast at
        // the next index in the constructor.
        int[] ids = {R.id.toolbar, R.id.scroll_view, R.id.media_pager, R.id.wish_list_icon,
                R.id.product_name, R.id.price, R.id.old_price, R.id.availability, R.id.tier_price_rv, R.id.swatch_section, R.id.bundle_section,
                R.id.options_section, R.id.quantity_container, R.id.compare_button, R.id.alert_button,
                R.id.description_section, R.id.web_view_section, R.id.additional_info_rv, R.id.samples_container,
                R.id.related_container, R.id.related_product_rv, R.id.reviews_container, R.id.write_review_button, R.id.add_to_cart_button,
                R.id.buy_now_button, R.id.progress_bar, R.id.trade_in_button};
        // For example, toolbar at index 0 goes to slot 1, and trade_in_button at index 26 goes to
        // slot 27.
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }

    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final ViewPager2 mediaPager;
    public final AppCompatImageView wishListIcon;
    public final AppCompatTextView productName;
    public final AppCompatTextView priceText;
    public final AppCompatTextView oldPriceText;
    public final AppCompatTextView availabilityText;
    public final RecyclerView tierPriceRv;
    public final LinearLayoutCompat swatchSection;
    public final LinearLayoutCompat bundleSection;
    public final LinearLayoutCompat optionsSection;
    public final LinearLayoutCompat quantityContainer;
    public final AppCompatButton compareButton;
    public final AppCompatButton alertButton;
    public final AppCompatTextView descriptionSection;
    public final LinearLayoutCompat webViewSection;
    public final RecyclerView additionalInfoRv;
    public final LinearLayoutCompat samplesContainer;
    public final LinearLayoutCompat relatedContainer;
    public final RecyclerView relatedProductRv;
    public final LinearLayoutCompat reviewsContainer;
    public final AppCompatButton writeReviewButton;
    public final AppCompatButton addToCartButton;
    public final AppCompatButton buyNowButton;
    public final ProgressBar progressBar;
    public final AppCompatButton tradeInButton;

    @Nullable
    public CategoryContainer product;
    @Nullable
    public Boolean mLoading;
    @Nullable
    public HomeViewModel mViewModel;

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x7.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductPageBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // size() + 1 gives 28 slots: the root in slot 0 plus the 27 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, sViewsWithIds.size() + 1, null, sViewsWithIds));
    }

    private ProductPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        toolbar = (Toolbar) bindings[1];
        scrollView = (NestedScrollView) bindings[2];
        mediaPager = (ViewPager2) bindings[3];
        wishListIcon = (AppCompatImageView) bindings[4];
        productName = (AppCompatTextView) bindings[5];
        priceText = (AppCompatTextView) bindings[6];
        oldPriceText = (AppCompatTextView) bindings[7];
        availabilityText = (AppCompatTextView) bindings[8];
        tierPriceRv = (RecyclerView) bindings[9];
        swatchSection = (LinearLayoutCompat) bindings[10];
        bundleSection = (LinearLayoutCompat) bindings[11];
        optionsSection = (LinearLayoutCompat) bindings[12];
        quantityContainer = (LinearLayoutCompat) bindings[13];
        compareButton = (AppCompatButton) bindings[14];
        alertButton = (AppCompatButton) bindings[15];
        descriptionSection = (AppCompatTextView) bindings[16];
        webViewSection = (LinearLayoutCompat) bindings[17];
        additionalInfoRv = (RecyclerView) bindings[18];
        samplesContainer = (LinearLayoutCompat) bindings[19];
        relatedContainer = (LinearLayoutCompat) bindings[20];
        relatedProductRv = (RecyclerView) bindings[21];
        reviewsContainer = (LinearLayoutCompat) bindings[22];
        writeReviewButton = (AppCompatButton) bindings[23];
        addToCartButton = (AppCompatButton) bindings[24];
        buyNowButton = (AppCompatButton) bindings[25];
        progressBar = (ProgressBar) bindings[26];
        tradeInButton = (AppCompatButton) bindings[27];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets both the product bit and the loading bit, so the first bind draws the product
            // and the loading bar.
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
        return product;
    }

    public void setData(@Nullable CategoryContainer data) {
        // A null product leaves the previous texts on screen, because executeBindings skips the
        // product block when data is null.
        product = data;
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
        // Reading and zeroing in one locked step means a setData or setLoading that lands during
        // the bind keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole block works on one product.
        CategoryContainer data = product;
        if ((dirtyFlags & 0x1L) != 0 && data != null) {
            productName.setText(data.getName());
            priceText.setText(data.getFormattedFinalPrice());
            // The regular price shows struck out only when a special price is lower.
            boolean discounted = data.getFinalPrice() < data.getPrice();
            // With finalPrice 80 and price 100 the old price shows; with 100 and 100 it is hidden,
            // though its text is still set below.
            oldPriceText.setVisibility(discounted ? View.VISIBLE : View.GONE);
            oldPriceText.setText(data.getFormattedPrice());
            // ORs the strike-through flag into the current paint flags, so repeated binds keep it
            // without clearing the other flags.
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            availabilityText.setText(data.getAvailability());
            descriptionSection.setText(data.getDescription());
            wishListIcon.setImageResource(data.isInWishList() ? R.drawable.added_wishlist : R.drawable.add_to_wishlist);
            // An available product offers a price alert and enables add-to-cart and buy-now. An
            // unavailable one offers a stock alert and disables both purchase buttons.
            alertButton.setText(data.isAvailable() ? R.string.product_price_alert : R.string.product_stock_alert);
            addToCartButton.setEnabled(data.isAvailable());
            buyNowButton.setEnabled(data.isAvailable());
            // The trade-in button shows only when the product carries a trade-in.
            tradeInButton.setVisibility(data.getTradeIn() != null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // safeUnbox turns a null loading value into false, so the bar stays hidden until
            // loading is set to true.
            progressBar.setVisibility(safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
