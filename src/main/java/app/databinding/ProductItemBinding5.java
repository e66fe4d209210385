/*
 * Binds a product model to a product card: availability and price texts, badges, an image and a
 * view wired to a wish-list click listener, plus three click listeners that forward to a product
 * action handler. Setters and field changes set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears the flags under the lock, then uses masks to decide which views
 * to update. Bit 1 is the model, 2 the count, 4 the handler, 8 a change to the model's field 27
 * and 16 a full invalidation. Clicks read the model, handler and count at click time, so those
 * values need no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ProductActionHandler;
import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;
import app.model.Product;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;
import listeners.ClickHandler;
import view.TextBindingAdapter;

public class ProductItemBinding5 extends ShimmerLoadingBinding implements ClickHandler.Listener {

    /**
     * Gives mapBindings the array slots for views found by id: the product image goes to slot 13
     * and the price row to slot 14.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final ZoomImageView zoomImageView;
    /**
     * Created once in the constructor and attached during a full rebind; each forwards to
     * onCallbackClick with its own source id.
     */
    public final View.OnClickListener containerClickListener;
    public final View.OnClickListener imageClickListener;
    public final View.OnClickListener wishListClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.product_image, 13);
        sparseIntArray.put(R.id.price_ll, 14);
    }

    public ProductItemBinding5(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots: 0 is the root and 1 to 14 are the bound and id-mapped views, which the
        // private constructor casts and hands on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
    }

    private ProductItemBinding5(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 1 declares one observed local field, slot 0, which setViewModel registers the
        // product into.
        super(bindingComponent, view, 1, (AppCompatTextView) objects[3], (RelativeLayout) objects[0], (ShimmerFrameLayout) objects[12], (LinearLayoutCompat) objects[14], (AppCompatTextView) objects[2], (TextView) objects[8], (ShimmerFrameLayout) objects[13], (AppCompatTextView) objects[11], (TextView) objects[7], (TextView) objects[6], (TextView) objects[5], (TextView) objects[4], (TextView) objects[10], (LottieAnimationView) objects[9]);
        // Overwritten by invalidateAll at the end, which sets the flags to 16.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.container.setTag(null);
        ZoomImageView zoomImageView = (ZoomImageView) objects[1];
        this.zoomImageView = zoomImageView;
        zoomImageView.setTag(null);
        this.shimmerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.badgeText.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewCountText.setTag(null);
        this.stockText.setTag(null);
        this.loadingAnimation.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids match the switch in onCallbackClick: 1 is the container, 2 the zoom image and 3
        // the wish-list view.
        this.containerClickListener = new ClickHandler(this, 1);
        this.imageClickListener = new ClickHandler(this, 2);
        this.wishListClickListener = new ClickHandler(this, 3);
        // Sets bit 16, so the first rebind applies every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Reads the handler, model and count as they stand at click time, so later setter calls take
     * effect without a rebind; if the handler or the model is null the click is ignored.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        ProductActionHandler productActionHandler = this.uiState;
        Product product = this.viewModel;
        // Ids 1 and 2 make the same onProductClicked call, so tapping the card or the image
        // behaves alike; id 3 sends the wish-list state and item id along with count, which may be
        // null.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3 && productActionHandler != null && product != null) {
                    productActionHandler.onWishListClicked(view, this.count, product.getEntityId(), product.isInWishList(), product.getWishListItemId());
                }
            } else if (productActionHandler != null && product != null) {
                productActionHandler.onProductClicked(product.getEntityId(), product.getName(), product.getThumbNail(), product.getDominantColor());
            }
        } else if (productActionHandler != null && product != null) {
            productActionHandler.onProductClicked(product.getEntityId(), product.getName(), product.getThumbNail(), product.getDominantColor());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Product product = this.viewModel;
        String name = null;
        boolean hasSpecialPrice;
        boolean available;
        int maxPriceVisibility;
        int priceVisibility;
        int specialPriceVisibility;
        boolean inWishList;
        String discountLabel;
        int availabilityVisibility;
        String groupedPrice;
        String formattedFinalPrice;
        String thumbNail;
        String formattedPrice;
        String formattedMaxPrice;
        int newVisibility;
        int minPriceVisibility;
        int groupedPriceVisibility;
        String dominantColor;
        String availability;
        String formattedMinPrice;
        // 0x19 is bits 1, 8 and 16: a new model, a change to the model's field 27, or a full
        // invalidation. Only these reach any view below; bits 2 and 4 alone skip all view work.
        if ((j & 0x19L) != 0L) {
            long modelDirty = j & 0x11L;
            // 0x11 (bits 1 and 16) means the whole product must be re-read; a field-27 change
            // alone lands in the else branch, whose placeholder values are never applied because
            // the 0x11 block further down skips as well.
            if (modelDirty != 0L) {
                boolean hasMaxPrice;
                boolean hasPrice;
                boolean hasGroupedPrice;
                boolean hasMinPrice;
                boolean isNew;
                String discountPercentage;
                if (product != null) {
                    hasMaxPrice = product.hasMaxPrice();
                    groupedPrice = product.getGroupedPrice();
                    hasPrice = product.hasPrice();
                    available = product.isAvailable();
                    formattedFinalPrice = product.getFormattedFinalPrice();
                    thumbNail = product.getThumbNail();
                    formattedPrice = product.getFormattedPrice();
                    formattedMaxPrice = product.getFormattedMaxPrice();
                    isNew = product.isNew();
                    hasMinPrice = product.hasMinPrice();
                    hasGroupedPrice = product.hasGroupedPrice();
                    discountPercentage = product.getDiscountPercentage();
                    hasSpecialPrice = product.hasSpecialPrice();
                    dominantColor = product.getDominantColor();
                    availability = product.getAvailability();
                    formattedMinPrice = product.getFormattedMinPrice();
                    name = product.getName();
                } else {
                    groupedPrice = null;
                    formattedFinalPrice = null;
                    thumbNail = null;
                    formattedPrice = null;
                    formattedMaxPrice = null;
                    dominantColor = null;
                    availability = null;
                    formattedMinPrice = null;
                    discountPercentage = null;
                    name = null;
                    hasMaxPrice = false;
                    hasPrice = false;
                    available = false;
                    isNew = false;
                    hasMinPrice = false;
                    hasGroupedPrice = false;
                    hasSpecialPrice = false;
                }
                if (modelDirty != 0L) {
                    // These bits record which branch each flag took; they lie outside the 0x10,
                    // 0x11 and 0x19 masks tested later, so they do not change which blocks run.
                    j = hasMaxPrice ? j | 64L : j | 32L;
                }
                if ((j & 0x11L) != 0L) {
                    j = hasPrice ? j | 1024L : j | 512L;
                }
                if ((j & 0x11L) != 0L) {
                    j = available ? j | 262144L | 67108864L : j | 131072L | 33554432L;
                }
                if ((j & 0x11L) != 0L) {
                    j = isNew ? j | 4194304L : j | 2097152L;
                }
                if ((j & 0x11L) != 0L) {
                    j = hasMinPrice ? j | 4096L : j | 2048L;
                }
                if ((j & 0x11L) != 0L) {
                    j = hasGroupedPrice ? j | 256L : j | 128L;
                }
                if ((j & 0x11L) != 0L) {
                    j = hasSpecialPrice ? j | 65536L : j | 32768L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so each of these rows shows only when
                // its flag is true.
                maxPriceVisibility = hasMaxPrice ? 0 : 8;
                priceVisibility = hasPrice ? 0 : 8;
                // Inverted: the availability text shows when the product is not available, e.g.
                // available=false gives 0.
                availabilityVisibility = available ? 8 : 0;
                newVisibility = isNew ? 0 : 8;
                minPriceVisibility = hasMinPrice ? 0 : 8;
                groupedPriceVisibility = hasGroupedPrice ? 0 : 8;
                // Formats the discount percentage into the x_off string using the subtitle view's
                // resources; this runs whenever bit 1 or 16 is set, even when there is no product.
                discountLabel = this.subtitleText.getResources().getString(R.string.x_off, discountPercentage);
                specialPriceVisibility = hasSpecialPrice ? 0 : 8;
            } else {
                discountLabel = null;
                groupedPrice = null;
                formattedFinalPrice = null;
                thumbNail = null;
                formattedPrice = null;
                formattedMaxPrice = null;
                dominantColor = null;
                availability = null;
                formattedMinPrice = null;
                specialPriceVisibility = 0;
                maxPriceVisibility = 0;
                priceVisibility = 0;
                availabilityVisibility = 0;
                available = false;
                newVisibility = 0;
                minPriceVisibility = 0;
                groupedPriceVisibility = 0;
                hasSpecialPrice = false;
            }
            // Read on every pass through the 0x19 block, so a field-27 change refreshes only this
            // value and the favorite state set at the end.
            inWishList = product != null ? product.isInWishList() : false;
        } else {
            groupedPrice = null;
            discountLabel = null;
            thumbNail = null;
            formattedFinalPrice = null;
            formattedPrice = null;
            formattedMaxPrice = null;
            dominantColor = null;
            availability = null;
            formattedMinPrice = null;
            inWishList = false;
            specialPriceVisibility = 0;
            maxPriceVisibility = 0;
            priceVisibility = 0;
            available = false;
            hasSpecialPrice = false;
            availabilityVisibility = 0;
            newVisibility = 0;
            minPriceVisibility = 0;
            groupedPriceVisibility = 0;
        }
        // 0x10 is set only by invalidateAll, so this tablet check runs on the first bind and on
        // any later full invalidation.
        long j3 = j & 0x10L;
        if (j3 != 0L) {
            if (j3 != 0L) {
                j |= 0x1000000L;
            }
            if ((j & 0x10L) != 0L) {
                j |= DeviceUtils.isTablet(getRoot().getContext()) ? 16384L : 8192L;
            }
        }
        long j4 = j & 0x11L;
        int discountVisibility;
        if (j4 != 0L) {
            // The discount is only shown for available products
            if (!available) {
                hasSpecialPrice = false;
            }
            if (j4 != 0L) {
                j = hasSpecialPrice ? j | 1048576L : j | 524288L;
            }
            // With available=true and hasSpecialPrice=true this gives 0 (shown); available=false
            // gives 8 whatever the special price.
            discountVisibility = hasSpecialPrice ? 0 : 8;
        } else {
            discountVisibility = 0;
        }
        // Text, image and visibility updates driven by the model; the adapters receive null
        // strings when there is no product.
        if ((j & 0x11L) != 0L) {
            TextBindingAdapter.setText(this.titleText, availability);
            this.titleText.setVisibility(availabilityVisibility);
            BindingAdapters.loadImage(this.zoomImageView, thumbNail, dominantColor);
            this.shimmerLayout.setVisibility(newVisibility);
            TextBindingAdapter.setText(this.subtitleText, discountLabel);
            this.subtitleText.setVisibility(discountVisibility);
            TextBindingAdapter.setText(this.priceText, groupedPrice);
            this.priceText.setVisibility(groupedPriceVisibility);
            TextBindingAdapter.setText(this.badgeText, name);
            TextBindingAdapter.setText(this.oldPriceText, formattedMaxPrice);
            this.oldPriceText.setVisibility(maxPriceVisibility);
            // discountText follows maxPriceVisibility, so it shows and hides together with
            // oldPriceText.
            this.discountText.setVisibility(maxPriceVisibility);
            TextBindingAdapter.setText(this.ratingText, formattedMinPrice);
            this.ratingText.setVisibility(minPriceVisibility);
            TextBindingAdapter.setText(this.reviewCountText, formattedFinalPrice);
            this.reviewCountText.setVisibility(priceVisibility);
            TextBindingAdapter.setText(this.stockText, formattedPrice);
            this.stockText.setVisibility(specialPriceVisibility);
        }
        // Listeners are attached only under bit 16; a later invalidateAll sets the same listener
        // objects again.
        if ((j & 0x10L) != 0L) {
            this.container.setOnClickListener(this.containerClickListener);
            this.zoomImageView.setOnClickListener(this.imageClickListener);
            this.loadingAnimation.setOnClickListener(this.wishListClickListener);
            // The wish-list view is visible only on tablets (0) and gone elsewhere (8); the check
            // is recomputed here rather than read from the bits set above.
            this.loadingAnimation.setVisibility(DeviceUtils.isTablet(getRoot().getContext()) ? 0 : 8);
        }
        // Runs for bits 1, 8 or 16, so a field-27 change updates the favorite state without
        // touching the rest of the card.
        if ((j & 0x19L) != 0L) {
            BindingAdapters.setFavorite(this.loadingAnimation, inWishList);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone, which every mask used in executeBindings includes, so the next pass
            // updates all views and attaches the listeners.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the product registered by setViewModel; changes reported from any other slot
        // are not handled.
        if (localFieldId != 0) {
            return false;
        }
        Product product = (Product) object;
        // fieldId 0 sets bit 1 and rebinds the whole product; fieldId 27 sets bit 8, which only
        // refreshes the favorite state; any other id returns false, so the base class requests no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 27) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(Product viewModel) {
        // Registering the product in slot 0 is what routes its later property changes into
        // onFieldChange; without it only this call would refresh the card.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setUiState(ProductActionHandler uiState) {
        this.uiState = uiState;
        synchronized (this) {
            // Bit 4 is in none of executeBindings' masks, so no view changes; the handler is only
            // read when a click arrives.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Bit 2 likewise updates no view; count is only passed to onWishListClicked at click
            // time.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

}
