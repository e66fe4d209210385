/*
 * Binds a product card from a Product item, three ProductLabel images, a wish-list badge count and
 * a ProductActionHandler. Each setter stores its value, sets its own dirty bit and requests a
 * rebind; the Product is also observed, so its property changes set bits through onFieldChange.
 * executeBindings snapshots the bits, derives texts, visibilities and image URLs from the item,
 * and writes only the views whose bits are set. Taps on the card root, the wish-list animation and
 * the product image reach _internalCallbackOnClick with source ids 1, 2 and 3, which forward item
 * details to the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.ProductActionHandler;
import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;
import app.model.Product;
import app.model.ProductLabel;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

public class ProductCardBinding5 extends ProductListItemBinding implements OnClickListener.Listener {

    /**
     * Only four views are found by id, at slots 17 to 20 of the 21-slot bindings array; the other
     * slots hold views located through binding tags, which the constructor clears with
     * setTag(null).
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag_layout, 17);
        sViewsWithIds.put(R.id.product_image, 18);
        sViewsWithIds.put(R.id.prices_layout, 19);
        sViewsWithIds.put(R.id.no_product_rating, 20);
    }

    public final ConstraintLayout rootLayout;
    public final ImageView productImage;
    public final android.view.View.OnClickListener detailsClickListener;
    public final android.view.View.OnClickListener wishListClickListener;
    public final android.view.View.OnClickListener ratingClickListener;
    /**
     * Bits: 0x1 item replaced or all its properties changed, 0x2 tertiary image, 0x4 badge count,
     * 0x8 secondary image, 0x10 shop, 0x20 primary image, 0x40 item property 27 changed, 0x80 full
     * rebind; -1 starts with every bit set.
     */
    public long mDirtyFlags = -1L;

    public ProductCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ProductCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which setItem uses for the Product.
        super(bindingComponent,
                root, // view
                1, // localFieldCount
                (TextView) bindings[3],
                (ImageView) bindings[8],
                (ShimmerFrameLayout) bindings[1],
                (TextView) bindings[20], // noProductRating
                (LinearLayout) bindings[19], // pricesLayout
                (TextView) bindings[2],
                (AppCompatTextView) bindings[15],
                (ShimmerFrameLayout) bindings[18],
                (TextView) bindings[9],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[16],
                (LinearLayout) bindings[17], // tagLayout
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (LottieAnimationView) bindings[4]);
        this.stockView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (ImageView) bindings[7];
        this.productImage.setTag(null);
        this.shimmerLayout.setTag(null);
        this.discountView.setTag(null);
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.reviewCountView.setTag(null);
        this.brandView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.ratingView.setTag(null);
        this.originalPriceView.setTag(null);
        this.thumbnailView.setTag(null);
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source 1 is attached to the card root, 2 to the wish-list animation and 3 to the product
        // image in executeBindings.
        detailsClickListener = new OnClickListener(this, 1);
        wishListClickListener = new OnClickListener(this, 2);
        ratingClickListener = new OnClickListener(this, 3);
        // The full-rebind bit 0x80 replaces the initial -1; it lies inside every mask
        // executeBindings tests, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * updateRegistration puts the new Product in observer slot 0 in place of the previous one, so
     * its later property changes arrive at onFieldChange with localFieldId 0.
     */
    @Override
    public void setItem(app.model.Product Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x4 lies in none of the masks executeBindings tests; the count is only read when the
     * wish-list view is tapped and is passed on to the handler.
     */
    @Override
    public void setBadgeCount(Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is tested with mask 0xa0, so a new primary label reloads only thumbnailView.
     */
    @Override
    public void setPrimaryImage(app.model.ProductLabel PrimaryImage) {
        this.primaryImage = PrimaryImage;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is tested with mask 0x88, so a new secondary label reloads only iconView.
     */
    @Override
    public void setSecondaryImage(app.model.ProductLabel SecondaryImage) {
        this.secondaryImage = SecondaryImage;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Like the badge count, the handler is only read at tap time, so no view is rewritten when it
     * changes.
     */
    @Override
    public void setShop(app.callbacks.ProductActionHandler Shop) {
        this.shop = Shop;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is tested with mask 0x82, so a new tertiary label reloads only badgeView.
     */
    @Override
    public void setTertiaryImage(app.model.ProductLabel TertiaryImage) {
        this.tertiaryImage = TertiaryImage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Each case reads shop and item at tap time and does nothing unless both are set. Source 3,
     * the product image, forwards the same four values as source 1, so tapping the image opens the
     * same product as tapping the card.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // shop
                app.callbacks.ProductActionHandler shop = this.shop;
                // shop != null
                boolean shopJavaLangObjectNull = false;
                // item
                app.model.Product item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;


                shopJavaLangObjectNull = (shop) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (shopJavaLangObjectNull && itemJavaLangObjectNull) {


                    shop.onProductClick(item.getEntityId(), item.getName(), item.getThumbNail(), item.getDominantColor());
                }
                break;
            }
            case 2: {
                // shop
                app.callbacks.ProductActionHandler shop = this.shop;
                // shop != null
                boolean shopJavaLangObjectNull = false;
                // badgeCount
                Integer badgeCount = this.badgeCount;
                // item
                app.model.Product item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;


                shopJavaLangObjectNull = (shop) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (shopJavaLangObjectNull && itemJavaLangObjectNull) {


                    // badgeCount is passed as it stands and is null if setBadgeCount was never
                    // called; the tapped view is passed along with it.
                    shop.onWishListClick(callbackArg_0, badgeCount, item.getEntityId(), item.isInWishList(), item.getWishListItemId());
                }
                break;
            }
            case 3: {
                // shop
                app.callbacks.ProductActionHandler shop = this.shop;
                // shop != null
                boolean shopJavaLangObjectNull = false;
                // item
                app.model.Product item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;


                shopJavaLangObjectNull = (shop) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (shopJavaLangObjectNull && itemJavaLangObjectNull) {


                    shop.onProductClick(item.getEntityId(), item.getName(), item.getThumbNail(), item.getDominantColor());
                }
                break;
            }
        }
    }

    /**
     * Snapshots and clears the bits under the lock, so a setter called mid-pass marks bits for
     * another pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // item
        app.model.Product item = this.item;
        // tertiaryImage
        app.model.ProductLabel tertiaryImage = this.tertiaryImage;
        // secondaryImage
        app.model.ProductLabel secondaryImage = this.secondaryImage;
        // primaryImage
        app.model.ProductLabel primaryImage = this.primaryImage;

        boolean itemIsAvailable;
        boolean hasSpecialPrice;
        int maxPriceVisibility;
        int minPriceVisibility;
        int specialPriceVisibility;
        int ratingVisibility;
        String discountText;
        String itemRating;
        String itemGroupedPrice;
        int finalPriceVisibility;
        int availabilityVisibility;
        String itemFormattedFinalPrice;
        String itemThumbNail;
        String itemFormattedPrice;
        String itemFormattedMaxPrice;
        int newLabelVisibility;
        int groupedPriceVisibility;
        String itemDominantColor;
        String itemAvailability;
        String itemFormattedMinPrice;
        String itemName;
        boolean itemIsInWishList;
        // Mask 0xc1 covers a new item, a property-27 change and full rebinds; inside, 0x81 narrows
        // to the first and last, so a lone 0x40 change skips the recomputation and only reads the
        // wish-list flag below.
        if ((dirtyFlags & 0xc1L) != 0L) {
            long itemFlags = dirtyFlags & 0x81L;
            if (itemFlags != 0L) {
                boolean itemHasMaxPrice;
                boolean itemHasPrice;
                boolean itemIsNew;
                boolean itemHasGroupedPrice;
                String itemDiscountPercentage;
                boolean itemHasMinPrice;
                // A null item leaves strings null and flags false, which hides every price view,
                // the discount and the new label but shows stockView, since availability is
                // inverted below.
                if (item != null) {
                    itemHasMaxPrice = item.hasMaxPrice();
                    itemGroupedPrice = item.getGroupedPrice();
                    itemHasPrice = item.hasPrice();
                    itemIsAvailable = item.isAvailable();
                    itemFormattedFinalPrice = item.getFormattedFinalPrice();
                    itemThumbNail = item.getThumbNail();
                    itemFormattedPrice = item.getFormattedPrice();
                    itemFormattedMaxPrice = item.getFormattedMaxPrice();
                    itemIsNew = item.isNew();
                    itemRating = item.getRating();
                    itemHasMinPrice = item.hasMinPrice();
                    itemHasGroupedPrice = item.hasGroupedPrice();
                    itemDiscountPercentage = item.getDiscountPercentage();
                    hasSpecialPrice = item.hasSpecialPrice();
                    itemDominantColor = item.getDominantColor();
                    itemAvailability = item.getAvailability();
                    itemFormattedMinPrice = item.getFormattedMinPrice();
                    itemName = item.getName();
                } else {
                    itemRating = null;
                    itemHasMinPrice = false;
                    itemHasMaxPrice = false;
                    itemGroupedPrice = null;
                    itemHasPrice = false;
                    itemIsAvailable = false;
                    itemFormattedFinalPrice = null;
                    itemThumbNail = null;
                    itemFormattedPrice = null;
                    itemFormattedMaxPrice = null;
                    itemIsNew = false;
                    itemHasGroupedPrice = false;
                    itemDiscountPercentage = null;
                    hasSpecialPrice = false;
                    itemDominantColor = null;
                    itemAvailability = null;
                    itemFormattedMinPrice = null;
                    itemName = null;
                }
                if (itemFlags != 0L) {
                    if (itemHasMaxPrice) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    if (itemHasPrice) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    if (itemIsAvailable) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    if (itemIsNew) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    if (itemHasMinPrice) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    if (itemHasGroupedPrice) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0L) {
                    if (hasSpecialPrice) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                // Each flag maps to VISIBLE or GONE, except availability, which is inverted so
                // stockView shows only when the item is not available.
                maxPriceVisibility = itemHasMaxPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                finalPriceVisibility = itemHasPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                availabilityVisibility = itemIsAvailable ? android.view.View.GONE : android.view.View.VISIBLE;
                newLabelVisibility = itemIsNew ? android.view.View.VISIBLE : android.view.View.GONE;
                minPriceVisibility = itemHasMinPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                groupedPriceVisibility = itemHasGroupedPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                // The discount text is built on every item pass, even when the discount view ends
                // up hidden.
                discountText = discountView.getResources().getString(R.string.x_off, itemDiscountPercentage);
                specialPriceVisibility = hasSpecialPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                boolean itemRatingEquals0;
                // Only the exact string "0" counts; a rating of "0.0" or a null rating leaves the
                // rating view visible.
                if (itemRating != null) {
                    itemRatingEquals0 = itemRating.equals("0");
                } else {
                    itemRatingEquals0 = false;
                }


                if ((dirtyFlags & 0x81L) != 0L) {
                    if (itemRatingEquals0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // a rating of "0" keeps its space but is not shown
                ratingVisibility = itemRatingEquals0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            } else {
                // These defaults are only reached when 0x40 is set without 0x81, and every view
                // write that uses them needs 0x81, so none of them is shown.
                discountText = null;
                specialPriceVisibility = 0;
                itemRating = null;
                minPriceVisibility = 0;
                maxPriceVisibility = 0;
                itemGroupedPrice = null;
                ratingVisibility = 0;
                finalPriceVisibility = 0;
                availabilityVisibility = 0;
                itemIsAvailable = false;
                itemFormattedFinalPrice = null;
                itemThumbNail = null;
                itemFormattedPrice = null;
                itemFormattedMaxPrice = null;
                newLabelVisibility = 0;
                groupedPriceVisibility = 0;
                hasSpecialPrice = false;
                itemDominantColor = null;
                itemAvailability = null;
                itemFormattedMinPrice = null;
                itemName = null;
            }
            // isInWishList is read for any bit in 0xc1, so a property-27 change on its own still
            // refreshes the wish-list icon.
            if (item != null) {
                itemIsInWishList = item.isInWishList();
            } else {
                itemIsInWishList = false;
            }
        } else {
            itemIsInWishList = false;
            finalPriceVisibility = 0;
            specialPriceVisibility = 0;
            availabilityVisibility = 0;
            minPriceVisibility = 0;
            maxPriceVisibility = 0;
            newLabelVisibility = 0;
            ratingVisibility = 0;
            itemIsAvailable = false;
            hasSpecialPrice = false;
            groupedPriceVisibility = 0;
            itemGroupedPrice = null;
            discountText = null;
            itemFormattedFinalPrice = null;
            itemThumbNail = null;
            itemFormattedPrice = null;
            itemFormattedMaxPrice = null;
            itemRating = null;
            itemDominantColor = null;
            itemAvailability = null;
            itemFormattedMinPrice = null;
            itemName = null;
        }
        // A label is read only when its own bit or the full-rebind bit is set; a null label gives
        // loadImage a null URL.
        String tertiaryImageImage = (dirtyFlags & 0x82L) != 0L && tertiaryImage != null ? tertiaryImage.getImage() : null;
        String secondaryImageImage = (dirtyFlags & 0x88L) != 0L && secondaryImage != null ? secondaryImage.getImage() : null;
        long rootFlags = dirtyFlags & 0x80L;
        if (rootFlags != 0L) {
            if (rootFlags != 0L) {
                dirtyFlags |= 0x20000000L;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (DeviceUtils.isTablet(getRoot().getContext())) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        String primaryImageImage = (dirtyFlags & 0xa0L) != 0L && primaryImage != null ? primaryImage.getImage() : null;
        long discountFlags = dirtyFlags & 0x81L;
        int discountVisibility;
        if (discountFlags != 0L) {
            // the discount is only shown for available items with a special price
            if (!itemIsAvailable) {
                hasSpecialPrice = false;
            }
            if (discountFlags != 0L) {
                if (hasSpecialPrice) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // Worked example: an unavailable item with a special price gets discountVisibility
            // GONE, yet originalPriceView still shows, because specialPriceVisibility was computed
            // before hasSpecialPrice was cleared.
            discountVisibility = hasSpecialPrice ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            discountVisibility = 0;
        }
        // All item-derived texts and visibilities are written together whenever the item is
        // replaced or on a full rebind.
        if ((dirtyFlags & 0x81L) != 0L) {
            TextViewBindingAdapter.setText(this.stockView, itemAvailability);
            this.stockView.setVisibility(availabilityVisibility);
            // loadImage receives the thumbnail URL together with the item's dominant colour
            // string.
            app.helpers.BindingAdapters.loadImage(this.productImage, itemThumbNail, itemDominantColor);
            // shimmerLayout follows the new-item flag, not the loading state of the image.
            this.shimmerLayout.setVisibility(newLabelVisibility);
            TextViewBindingAdapter.setText(this.discountView, discountText);
            this.discountView.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.titleView, itemGroupedPrice);
            this.titleView.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.reviewCountView, itemFormattedMaxPrice);
            this.reviewCountView.setVisibility(maxPriceVisibility);
            // brandView shares maxPriceVisibility with reviewCountView, so the two appear and
            // disappear together.
            this.brandView.setVisibility(maxPriceVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, itemFormattedMinPrice);
            this.subtitleView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.priceView, itemFormattedFinalPrice);
            this.priceView.setVisibility(finalPriceVisibility);
            TextViewBindingAdapter.setText(this.ratingView, itemRating);
            this.ratingView.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.originalPriceView, itemFormattedPrice);
            this.originalPriceView.setVisibility(specialPriceVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            app.helpers.BindingAdapters.loadImage(this.badgeView, tertiaryImageImage, null);
        }
        // Listeners and the tablet check run only on full rebinds, that is the first pass and any
        // later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.rootLayout.setOnClickListener(this.detailsClickListener);
            this.productImage.setOnClickListener(this.ratingClickListener);
            this.animationView.setOnClickListener(this.wishListClickListener);
            // The wish-list animation is visible only when DeviceUtils.isTablet reports a tablet
            // for the root's context.
            this.animationView.setVisibility(DeviceUtils.isTablet(getRoot().getContext()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((0xa0L & dirtyFlags) != 0L) {
            app.helpers.BindingAdapters.loadImage(this.thumbnailView, primaryImageImage, null);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            app.helpers.BindingAdapters.loadImage(this.iconView, secondaryImageImage, null);
        }
        // loadIcon gets false when the item is null, both after a new item and after a property-27
        // change.
        if ((dirtyFlags & 0xc1L) != 0L) {
            app.helpers.BindingAdapters.loadIcon(this.animationView, itemIsInWishList);
        }
    }

    /**
     * Assigning 0x80 drops any pending bits, which loses nothing because 0x80 lies inside every
     * mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0, which data binding uses for a change to every property, triggers a full item
     * refresh through 0x1; id 27 only marks 0x40; any other id returns false, so no rebind
     * follows.
     */
    private boolean onChangeItem(app.model.Product item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only local field 0, the Product registered in setItem, is observed; changes from any other
     * slot are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((app.model.Product) object, fieldId);
        }
        return false;
    }
}
