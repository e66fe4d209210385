/*
 * Binds a product detail layout to a Product, three ProductLabel images, a quantity and a
 * ProductActionHandler. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object's lock, then requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose masks match; a full invalidation (0x80) touches all of them. The
 * product is also observed, so its property changes come back through onFieldChange into the same
 * flags. Three click callbacks share one dispatcher, which reads the current handler, product and
 * quantity and forwards a product-open or wishlist action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.callbacks.ProductActionHandler;
import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.model.Product;
import app.model.ProductLabel;

import com.twobegypt.android.R;

public class ProductDetailBinding3 extends ProductDetailBinding2 implements OnClickListener.Listener {

    /**
     * Views that have ids but no bindings. They get slots 17 to 20 of the 21-slot array so the
     * base class can still reference them.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.no_product_rating, 19);
        VIEWS_WITH_IDS.put(R.id.price_ll, 18);
        VIEWS_WITH_IDS.put(R.id.product_image, 17);
        VIEWS_WITH_IDS.put(R.id.tag_layout, 20);
    }

    /**
     * Bit map of pending work: 0x1 product, 0x2 imageThree, 0x4 quantity, 0x8 imageTwo, 0x10
     * brand, 0x20 imageOne, 0x40 a product property with field id 27, 0x80 full invalidation. It
     * starts as all ones until the constructor's invalidateAll narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * These listeners forward to _internalCallbackOnClick with source ids 1, 2 and 3. A full
     * rebind attaches them to headerBar, zoomImage and loadingAnimation respectively.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;

    public ProductDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEWS_WITH_IDS));
    }

    private ProductDetailBinding3(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 1 is the local field count: only the product is observed, as local field 0.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (android.widget.ImageView) bindings[4], (android.widget.RelativeLayout) bindings[0], (com.facebook.shimmer.ShimmerFrameLayout) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.LinearLayoutCompat) bindings[18],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (android.widget.LinearLayout) bindings[20], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2],
                (com.airbnb.lottie.LottieAnimationView) bindings[13], (com.lanlalia.lanlalia.customviews.ZoomImageView) bindings[3]);
        // Each bound view has its tag cleared once mapBindings has located it.
        this.nameView.setTag(null);
        this.thumbnail.setTag(null);
        this.headerBar.setTag(null);
        this.shimmerHeader.setTag(null);
        this.priceView.setTag(null);
        this.specialPriceView.setTag(null);
        this.sizeView.setTag(null);
        this.colorView.setTag(null);
        this.descriptionView.setTag(null);
        this.shippingView.setTag(null);
        this.returnsView.setTag(null);
        this.reviewsView.setTag(null);
        this.sellerView.setTag(null);
        this.galleryImage.setTag(null);
        this.zoomHint.setTag(null);
        this.loadingAnimation.setTag(null);
        this.zoomImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 3);
        // Marks everything dirty (0x80) and requests the first binding pass, after the three
        // callbacks above are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x80, so this forces all views to be
            // rebound.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings snapshots and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product registered in setProduct; changes reported for any other
        // field are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(Product product, int fieldId) {
        // Field id 0 means the whole product changed (the binding library's id for all
        // properties). It sets the same bit as setProduct, so every product-derived view
        // refreshes.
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

    @Override
    public void setQuantity(Integer Quantity) {
        // No mask in executeBindings contains quantity's bit 0x4. The value matters only when the
        // wishlist click (source 3) reads it.
        this.mQuantity = Quantity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setImageThree(ProductLabel ImageThree) {
        this.mImageThree = ImageThree;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setProduct(Product Product) {
        // Registering the product as local field 0 routes its property changes to onFieldChange.
        // Any previously registered product is replaced in that slot.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setImageTwo(ProductLabel ImageTwo) {
        this.mImageTwo = ImageTwo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setBrand(ProductActionHandler Brand) {
        // No mask in executeBindings tests brand's bit 0x10; the handler is read only when a click
        // arrives.
        this.mBrand = Brand;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setImageOne(ProductLabel ImageOne) {
        this.mImageOne = ImageOne;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ProductActionHandler brand = mBrand;
                    // Quantity may be null here and is passed on unchecked.
                    Integer quantity = mQuantity;
                    Product product = mProduct;
                    if (brand != null && product != null) {
                        String productEntityId = product.getEntityId();
                        boolean productIsInWishList = product.isInWishList();
                        String productWishListItemId = product.getWishListItemId();
                        brand.onWishListClick(callbackArg, quantity, productEntityId, productIsInWishList, productWishListItemId);
                    }
                }
            } else {
                ProductActionHandler brand = mBrand;
                Product product = mProduct;
                if (brand != null && product != null) {
                    brand.onProductClick(product.getEntityId(), product.getName(), product.getThumbNail(), product.getDominantColor());
                }
            }
        } else {
            ProductActionHandler brand = mBrand;
            Product product = mProduct;
            if (brand != null && product != null) {
                brand.onProductClick(product.getEntityId(), product.getName(), product.getThumbNail(), product.getDominantColor());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final Product product = mProduct;
        final ProductLabel imageThree = mImageThree;
        final ProductLabel imageTwo = mImageTwo;
        final ProductLabel imageOne = mImageOne;
        boolean productAvailable;
        boolean productHasSpecialPrice;
        int maxPriceVisibility;
        int minPriceVisibility;
        int formattedPriceVisibility;
        int ratingVisibility;
        String discountText;
        String productRating;
        String productGroupedPrice;
        int finalPriceVisibility;
        int availabilityVisibility;
        String productFormattedFinalPrice;
        String productThumbNail;
        String productFormattedPrice;
        String productFormattedMaxPrice;
        int newTagVisibility;
        int groupedPriceVisibility;
        String productDominantColor;
        String productAvailability;
        String productFormattedMinPrice;
        String productName;
        boolean productIsInWishList;

        // Mask 0xc1 covers the product, its field 27 and a full invalidation; only these cases
        // need product values at all.
        if ((dirtyFlags & 0xc1L) != 0) {

            // Mask 0x81 (product or full invalidation) needs every displayed product property. A
            // change to field 27 alone skips this block and keeps the defaults, and the views
            // those defaults would feed are not touched either.
            if ((dirtyFlags & 0x81L) != 0) {
                boolean productHasMaxPrice;
                boolean productHasPrice;
                boolean productIsNew;
                boolean productHasGroupedPrice;
                String productDiscountPercentage;
                boolean productHasMinPrice;
                if (product != null) {
                    // read product.hasMaxPrice
                    productHasMaxPrice = product.hasMaxPrice();
                    // read product.groupedPrice
                    productGroupedPrice = product.getGroupedPrice();
                    // read product.hasPrice
                    productHasPrice = product.hasPrice();
                    // read product.available
                    productAvailable = product.isAvailable();
                    // read product.formattedFinalPrice
                    productFormattedFinalPrice = product.getFormattedFinalPrice();
                    // read product.thumbNail
                    productThumbNail = product.getThumbNail();
                    // read product.formattedPrice
                    productFormattedPrice = product.getFormattedPrice();
                    // read product.formattedMaxPrice
                    productFormattedMaxPrice = product.getFormattedMaxPrice();
                    // read product.isNew
                    productIsNew = product.isNew();
                    // read product.rating
                    productRating = product.getRating();
                    // read product.hasMinPrice
                    productHasMinPrice = product.hasMinPrice();
                    // read product.hasGroupedPrice
                    productHasGroupedPrice = product.hasGroupedPrice();
                    // read product.discountPercentage
                    productDiscountPercentage = product.getDiscountPercentage();
                    // read product.hasSpecialPrice
                    productHasSpecialPrice = product.hasSpecialPrice();
                    // read product.dominantColor
                    productDominantColor = product.getDominantColor();
                    // read product.availability
                    productAvailability = product.getAvailability();
                    // read product.formattedMinPrice
                    productFormattedMinPrice = product.getFormattedMinPrice();
                    // read product.name
                    productName = product.getName();
                } else {
                    // With no product, every text is null and every flag false. As a result the
                    // availability view shows, the price views hide, and the rating view stays
                    // visible with no text.
                    productRating = null;
                    productHasMinPrice = false;
                    productHasMaxPrice = false;
                    productGroupedPrice = null;
                    productHasPrice = false;
                    productAvailable = false;
                    productFormattedFinalPrice = null;
                    productThumbNail = null;
                    productFormattedPrice = null;
                    productFormattedMaxPrice = null;
                    productIsNew = false;
                    productHasGroupedPrice = false;
                    productDiscountPercentage = null;
                    productHasSpecialPrice = false;
                    productDominantColor = null;
                    productAvailability = null;
                    productFormattedMinPrice = null;
                    productName = null;
                }


                // These upper bits record, in the local copy only, which side of each condition
                // was taken; they are not written back to mDirtyFlags.
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productHasMaxPrice) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productHasPrice) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productAvailable) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productIsNew) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productHasMinPrice) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productHasGroupedPrice) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productHasSpecialPrice) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read product.hasMaxPrice ? View.VISIBLE : View.GONE
                maxPriceVisibility = ((productHasMaxPrice) ? (View.VISIBLE) : (View.GONE));
                // read product.hasPrice ? View.VISIBLE : View.GONE
                finalPriceVisibility = ((productHasPrice) ? (View.VISIBLE) : (View.GONE));
                // read product.available ? View.GONE : View.VISIBLE
                availabilityVisibility = ((productAvailable) ? (View.GONE) : (View.VISIBLE));
                // read product.isNew ? View.VISIBLE : View.GONE
                newTagVisibility = ((productIsNew) ? (View.VISIBLE) : (View.GONE));
                // read product.hasMinPrice ? View.VISIBLE : View.GONE
                minPriceVisibility = ((productHasMinPrice) ? (View.VISIBLE) : (View.GONE));
                // read product.hasGroupedPrice ? View.VISIBLE : View.GONE
                groupedPriceVisibility = ((productHasGroupedPrice) ? (View.VISIBLE) : (View.GONE));
                // The discount text is formatted from the percentage even when that is null or the
                // discount view will be hidden; visibility is decided separately below.
                discountText = this.priceView.getResources().getString(R.string.x_off, productDiscountPercentage);
                // read product.hasSpecialPrice ? View.VISIBLE : View.GONE
                formattedPriceVisibility = ((productHasSpecialPrice) ? (View.VISIBLE) : (View.GONE));
                // read product.rating != null ? product.rating.equals("0") : false
                boolean ratingIsZero = ((productRating) != (null)) ? (productRating.equals("0")) : false;
                // A rating of exactly "0" makes the rating view INVISIBLE, so it keeps its space.
                // A null rating or any other string keeps it VISIBLE: "4.5" shows, and so does
                // "0.0".
                if ((dirtyFlags & 0x81L) != 0) {
                    if (ratingIsZero) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read ratingIsZero ? View.INVISIBLE : View.VISIBLE
                ratingVisibility = ((ratingIsZero) ? (View.INVISIBLE) : (View.VISIBLE));
            } else {
                // Reached only on a change to field 27 alone. These defaults are never applied,
                // because the 0x81 view block is skipped as well.
                discountText = null;
                formattedPriceVisibility = 0;
                productRating = null;
                minPriceVisibility = 0;
                maxPriceVisibility = 0;
                productGroupedPrice = null;
                ratingVisibility = 0;
                finalPriceVisibility = 0;
                availabilityVisibility = 0;
                productAvailable = false;
                productFormattedFinalPrice = null;
                productThumbNail = null;
                productFormattedPrice = null;
                productFormattedMaxPrice = null;
                newTagVisibility = 0;
                groupedPriceVisibility = 0;
                productHasSpecialPrice = false;
                productDominantColor = null;
                productAvailability = null;
                productFormattedMinPrice = null;
                productName = null;
            }
            // The wishlist state is read in every 0xc1 case, including a change to field 27 alone.
            if (product != null) {
                // read product.isInWishList
                productIsInWishList = product.isInWishList();
            } else {
                productIsInWishList = false;
            }
        } else {
            // No product-related bit is set: only defaults are used, and neither product block
            // below runs.
            productIsInWishList = false;
            finalPriceVisibility = 0;
            formattedPriceVisibility = 0;
            availabilityVisibility = 0;
            minPriceVisibility = 0;
            maxPriceVisibility = 0;
            newTagVisibility = 0;
            ratingVisibility = 0;
            productAvailable = false;
            productHasSpecialPrice = false;
            groupedPriceVisibility = 0;
            productGroupedPrice = null;
            discountText = null;
            productFormattedFinalPrice = null;
            productThumbNail = null;
            productFormattedPrice = null;
            productFormattedMaxPrice = null;
            productRating = null;
            productDominantColor = null;
            productAvailability = null;
            productFormattedMinPrice = null;
            productName = null;
        }

        // read imageThree != null ? imageThree.image : null
        final String imageThreeImage = (dirtyFlags & 0x82L) != 0 && imageThree != null ? imageThree.getImage() : null;
        // read imageTwo != null ? imageTwo.image : null
        final String imageTwoImage = (dirtyFlags & 0x88L) != 0 && imageTwo != null ? imageTwo.getImage() : null;

        // Only a full invalidation evaluates the tablet check here. Its result just marks local
        // bits; the view update below checks again.
        if ((dirtyFlags & 0x80L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= 0x20000000L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (DeviceUtils.isTablet(getRoot().getContext())) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }

        // read imageOne != null ? imageOne.image : null
        final String imageOneImage = (dirtyFlags & 0xa0L) != 0 && imageOne != null ? imageOne.getImage() : null;

        int discountVisibility;
        if ((dirtyFlags & 0x81L) != 0) {
            // the discount is only shown for available products with a special price
            if (!productAvailable) {
                // Folding availability into the flag here means an unavailable product with a
                // special price still hides the discount view. sellerView's visibility was already
                // taken from the unfolded flag above, so it is unaffected.
                productHasSpecialPrice = false;
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (productHasSpecialPrice) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            discountVisibility = ((productHasSpecialPrice) ? (View.VISIBLE) : (View.GONE));
        } else {
            discountVisibility = 0;
        }
        // Each view gets the value paired with it here: for example, nameView receives the
        // availability text and sizeView the product name. colorView and descriptionView share the
        // max-price visibility.
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, productAvailability);
            this.nameView.setVisibility(availabilityVisibility);
            this.shimmerHeader.setVisibility(newTagVisibility);
            TextViewBindingAdapter.setText(this.priceView, discountText);
            this.priceView.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.specialPriceView, productGroupedPrice);
            this.specialPriceView.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.sizeView, productName);
            TextViewBindingAdapter.setText(this.colorView, productFormattedMaxPrice);
            this.colorView.setVisibility(maxPriceVisibility);
            this.descriptionView.setVisibility(maxPriceVisibility);
            TextViewBindingAdapter.setText(this.shippingView, productFormattedMinPrice);
            this.shippingView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.returnsView, productFormattedFinalPrice);
            this.returnsView.setVisibility(finalPriceVisibility);
            TextViewBindingAdapter.setText(this.reviewsView, productRating);
            this.reviewsView.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.sellerView, productFormattedPrice);
            this.sellerView.setVisibility(formattedPriceVisibility);
            // The main zoom image loads the product thumbnail, with the dominant color passed
            // alongside.
            BindingAdapters.loadImage(this.zoomImage, productThumbNail, productDominantColor);
        }
        // Each label image refreshes on its own setter bit or on a full invalidation: imageThree
        // goes into thumbnail, imageOne into galleryImage, and imageTwo into zoomHint.
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.loadImage(this.thumbnail, imageThreeImage, null);
        }
        // Listeners are attached on each full invalidation. The wishlist view is shown only when
        // DeviceUtils.isTablet reports a tablet.
        if ((dirtyFlags & 0x80L) != 0) {
            this.headerBar.setOnClickListener(mCallback5);
            this.loadingAnimation.setOnClickListener(mCallback7);
            this.loadingAnimation.setVisibility(DeviceUtils.isTablet(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.zoomImage.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.loadImage(this.galleryImage, imageOneImage, null);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.loadImage(this.zoomHint, imageTwoImage, null);
        }
        // The wishlist icon follows isInWishList, which is false when there is no product.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.loadIcon(this.loadingAnimation, productIsInWishList);
        }
    }
}
