/*
 * Binds a product card: name, availability, several price lines, a discount label, rating,
 * thumbnail, three card images and a wish-list icon, plus three click targets. Each setter stores
 * its value and raises its own bit. The product is also observed in slot 0, where a general change
 * raises the product bit and field 27 raises only the wish-list bit. executeBindings snapshots and
 * clears the bits, reads all product values in one pass when the product or a full rebind is
 * pending, derives visibilities and the discount label, and then writes only the view groups whose
 * masks match. Taps on the root and on the zoomable image open the product, and a tap on the
 * animation view reports a wish-list click to the handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.twobegypt.android.R;

import app.callbacks.ProductActionHandler;
import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Product;
import app.model.ProductLabel;

public class ProductDetailBinding4 extends HomeCardsBinding implements OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three ids have no bound expression. Listing them gives mapBindings slots 17 to 19
        // for views that are passed to the superclass.
        sViewsWithIds.put(R.id.product_image, 17);
        sViewsWithIds.put(R.id.price_ll, 18);
        sViewsWithIds.put(R.id.no_product_rating, 19);
    }
    // views
    @NonNull
    public final com.lanlalia.lanlalia.customviews.ZoomImageView mboundView10;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;

    public ProductDetailBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots. The superclass receives most of them, while slot 3 is the zoomable image
        // held in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ProductDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[16], (ImageView) bindings[4],
                (RelativeLayout) bindings[0], (ShimmerFrameLayout) bindings[14], (AppCompatTextView) bindings[19],
                (LinearLayoutCompat) bindings[18], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[10],
                (ShimmerFrameLayout) bindings[17], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (ImageView) bindings[1],
                (ImageView) bindings[2], (LottieAnimationView) bindings[13]);
        // Clears the layout tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.title.setTag(null);
        this.image1.setTag(null);
        this.root.setTag(null);
        this.mboundView10 = (com.lanlalia.lanlalia.customviews.ZoomImageView) bindings[3];
        this.mboundView10.setTag(null);
        this.shimmerLayout.setTag(null);
        this.label3.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.animation.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this,2);
        mCallback3 = new OnClickListener(this,3);
        mCallback1 = new OnClickListener(this,1);
        // The first pass runs with only 0x80 set. Every mask in executeBindings includes 0x80, so
        // all views are filled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the product, is observed.
        if (localFieldId != 0) {
            return false;
        }
        Product viewModel = (Product) object;
        // Field id 0 marks the whole product dirty and refreshes every product-derived view. Field
        // id 27 raises just 0x40, which reaches only the wish-list lookup and the icon. Any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 27) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        }
        return true;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        // The count is read only when the wish-list view is tapped. Its bit 0x4 appears in no mask
        // in executeBindings, so setting it changes no view.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable app.callbacks.ProductActionHandler Handler) {
        // The handler is also used only by taps, so bit 0x10 triggers a rebind pass that writes no
        // view.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCardTwoViewModel(@Nullable app.model.ProductLabel CardTwoViewModel) {
        // Card two feeds icon1 through mask 0xa0.
        this.cardTwoViewModel = CardTwoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setCardThreeViewModel(@Nullable app.model.ProductLabel CardThreeViewModel) {
        // Card three feeds icon2 through mask 0x88.
        this.cardThreeViewModel = CardThreeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.model.Product ViewModel) {
        // Re-registers slot 0 to the new product before storing it, so onFieldChange hears the new
        // product and stops hearing the old one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCardOneViewModel(@Nullable app.model.ProductLabel CardOneViewModel) {
        // Card one feeds image1 through mask 0x82.
        this.cardOneViewModel = CardOneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so setters that run during this pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        Product viewModel = this.viewModel;
        ProductLabel cardOneViewModel = this.cardOneViewModel;
        ProductLabel cardThreeViewModel = this.cardThreeViewModel;
        ProductLabel cardTwoViewModel = this.cardTwoViewModel;
        boolean available;
        boolean hasSpecialPrice;
        int maxPriceVisibility;
        int specialPriceVisibility;
        boolean inWishList;
        String discountLabel;
        String groupedPrice;
        int finalPriceVisibility;
        int availabilityVisibility;
        String formattedFinalPrice;
        String thumbNail;
        String formattedPrice;
        String formattedMaxPrice;
        int newVisibility;
        String rating;
        int minPriceVisibility;
        int groupedPriceVisibility;
        String dominantColor;
        String availability;
        String formattedMinPrice;
        String name;
        // Entered for a product change, a wish-list change or a full rebind. A wish-list change
        // alone (0x40) skips the product read, so the locals keep their defaults, and none of them
        // is written because those writes need 0x81.
        if ((dirtyFlags & 0xc1L) != 0) {
            long viewModelFlags = dirtyFlags & 0x81L;
            if (viewModelFlags != 0) {
                boolean hasMaxPrice;
                boolean hasPrice;
                boolean isNew;
                boolean hasMinPrice;
                boolean hasGroupedPrice;
                String discountPercentage;
                // With a null product every text is null and every flag is false. Each flag-driven
                // view therefore resolves to GONE, except the availability text, which resolves to
                // VISIBLE.
                if (viewModel != null) {
                    hasMaxPrice = viewModel.hasMaxPrice();
                    groupedPrice = viewModel.getGroupedPrice();
                    hasPrice = viewModel.hasPrice();
                    available = viewModel.isAvailable();
                    formattedFinalPrice = viewModel.getFormattedFinalPrice();
                    thumbNail = viewModel.getThumbNail();
                    formattedPrice = viewModel.getFormattedPrice();
                    formattedMaxPrice = viewModel.getFormattedMaxPrice();
                    isNew = viewModel.isNew();
                    rating = viewModel.getRating();
                    hasMinPrice = viewModel.hasMinPrice();
                    hasGroupedPrice = viewModel.hasGroupedPrice();
                    discountPercentage = viewModel.getDiscountPercentage();
                    hasSpecialPrice = viewModel.hasSpecialPrice();
                    dominantColor = viewModel.getDominantColor();
                    availability = viewModel.getAvailability();
                    formattedMinPrice = viewModel.getFormattedMinPrice();
                    name = viewModel.getName();
                } else {
                    hasMaxPrice = false;
                    groupedPrice = null;
                    hasPrice = false;
                    available = false;
                    formattedFinalPrice = null;
                    thumbNail = null;
                    formattedPrice = null;
                    formattedMaxPrice = null;
                    isNew = false;
                    rating = null;
                    hasMinPrice = false;
                    hasGroupedPrice = false;
                    discountPercentage = null;
                    hasSpecialPrice = false;
                    dominantColor = null;
                    availability = null;
                    formattedMinPrice = null;
                    name = null;
                }
                if(viewModelFlags != 0) {
                        if(hasMaxPrice) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0x81L) != 0) {
                        if(hasPrice) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0x81L) != 0) {
                        if(available) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x10000000L;
                        }
                }
                if((dirtyFlags & 0x81L) != 0) {
                        if(isNew) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                }
                if((dirtyFlags & 0x81L) != 0) {
                        if(hasMinPrice) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                if((dirtyFlags & 0x81L) != 0) {
                        if(hasGroupedPrice) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if((dirtyFlags & 0x81L) != 0) {
                        if(hasSpecialPrice) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
                maxPriceVisibility = hasMaxPrice ? View.VISIBLE : View.GONE;
                finalPriceVisibility = hasPrice ? View.VISIBLE : View.GONE;
                // This one is the reverse of the other flags: the availability text is shown only
                // when the product is not available.
                availabilityVisibility = available ? View.GONE : View.VISIBLE;
                newVisibility = isNew ? View.VISIBLE : View.GONE;
                minPriceVisibility = hasMinPrice ? View.VISIBLE : View.GONE;
                groupedPriceVisibility = hasGroupedPrice ? View.VISIBLE : View.GONE;
                // The discount label is formatted from the percentage even when the product has no
                // special price. Its visibility is decided further down.
                discountLabel = label3.getResources().getString(R.string.x_off, discountPercentage);
                // specialPriceVisibility is fixed here from the product's own flag, before the
                // availability rule below changes hasSpecialPrice. The label9 price line therefore
                // ignores availability.
                specialPriceVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
            } else {
                // Reached when only 0x40 is pending. These defaults fill the locals, but none
                // reaches a view because the writing block needs 0x81.
                discountLabel = null;
                specialPriceVisibility = 0;
                maxPriceVisibility = 0;
                groupedPrice = null;
                finalPriceVisibility = 0;
                availabilityVisibility = 0;
                available = false;
                formattedFinalPrice = null;
                thumbNail = null;
                formattedPrice = null;
                formattedMaxPrice = null;
                newVisibility = 0;
                rating = null;
                minPriceVisibility = 0;
                groupedPriceVisibility = 0;
                hasSpecialPrice = false;
                dominantColor = null;
                availability = null;
                formattedMinPrice = null;
                name = null;
            }
            // The wish-list state is read on every pass that enters this block, including a
            // 0x40-only pass. A wish-list change therefore refreshes the icon without reloading
            // the rest.
            if (viewModel != null) {
                inWishList = viewModel.isInWishList();
            } else {
                inWishList = false;
            }
        } else {
            // Nothing product-related is pending. These values exist only to satisfy Java's
            // definite-assignment rule, and none of them is written to a view.
            inWishList = false;
            finalPriceVisibility = 0;
            specialPriceVisibility = 0;
            maxPriceVisibility = 0;
            availabilityVisibility = 0;
            newVisibility = 0;
            available = false;
            hasSpecialPrice = false;
            minPriceVisibility = 0;
            groupedPriceVisibility = 0;
            dominantColor = null;
            availability = null;
            formattedMinPrice = null;
            groupedPrice = null;
            discountLabel = null;
            name = null;
            formattedFinalPrice = null;
            thumbNail = null;
            formattedPrice = null;
            formattedMaxPrice = null;
            rating = null;
        }
        // Each card image URL is read only when its card or a full rebind is pending. A null card
        // gives a null URL.
        String cardOneImageUrl = (dirtyFlags & 0x82L) != 0 && cardOneViewModel != null ? cardOneViewModel.getImage() : null;
        String cardThreeImageUrl = (dirtyFlags & 0x88L) != 0 && cardThreeViewModel != null ? cardThreeViewModel.getImage() : null;
        long rebindFlags = dirtyFlags & 0x80L;
        if (rebindFlags != 0) {
            if (rebindFlags != 0) {
                dirtyFlags |= 0x8000000L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= DeviceUtils.isTablet(getRoot().getContext()) ? 0x80000L : 0x40000L;
            }
        }
        String cardTwoImageUrl = (dirtyFlags & 0xa0L) != 0 && cardTwoViewModel != null ? cardTwoViewModel.getImage() : null;
        long viewModelFlags = dirtyFlags & 0x81L;
        int discountVisibility;
        if (viewModelFlags != 0) {
            // the discount is only shown for available products
            if (!available) {
                hasSpecialPrice = false;
            }
            if (viewModelFlags != 0) {
                dirtyFlags |= hasSpecialPrice ? 0x800000L : 0x400000L;
            }
            // For example, an unavailable product with a special price hides the label3 discount
            // but still shows the label9 price line, whose visibility was set earlier.
            discountVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
        } else {
            discountVisibility = 0;
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // All product-derived writes happen together, so a product change rewrites every text
            // and visibility. It also passes the thumbnail and the dominant color to loadImage.
            TextViewBindingAdapter.setText(this.title, availability);
            this.title.setVisibility(availabilityVisibility);
            BindingAdapters.loadImage(this.mboundView10, thumbNail, dominantColor);
            this.shimmerLayout.setVisibility(newVisibility);
            TextViewBindingAdapter.setText(this.label3, discountLabel);
            this.label3.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.label1, groupedPrice);
            this.label1.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.label2, name);
            // label4 and label5 share the max-price visibility; only label4 receives text here.
            TextViewBindingAdapter.setText(this.label4, formattedMaxPrice);
            this.label4.setVisibility(maxPriceVisibility);
            this.label5.setVisibility(maxPriceVisibility);
            TextViewBindingAdapter.setText(this.label6, formattedMinPrice);
            this.label6.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.label7, formattedFinalPrice);
            this.label7.setVisibility(finalPriceVisibility);
            TextViewBindingAdapter.setText(this.label8, rating);
            TextViewBindingAdapter.setText(this.label9, formattedPrice);
            this.label9.setVisibility(specialPriceVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Card images are passed to loadImage with no color argument.
            BindingAdapters.loadImage(this.image1, cardOneImageUrl, null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on full rebinds, because the callbacks are final fields
            // and never change.
            this.root.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback2);
            this.animation.setOnClickListener(mCallback3);
            // The wish-list animation view is shown only when DeviceUtils reports a tablet. This
            // is checked once per full rebind.
            this.animation.setVisibility(DeviceUtils.isTablet(getRoot().getContext()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.loadImage(this.icon1, cardTwoImageUrl, null);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.loadImage(this.icon2, cardThreeImageUrl, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The wish-list icon follows inWishList on product changes, wish-list field changes
            // and full rebinds.
            BindingAdapters.loadIcon(this.animation, inWishList);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceViewId, android.view.View callbackArg_0) {
        switch(sourceViewId) {
            // The root and the zoomable image share one action. Both need the handler and the
            // product, and both pass the product's id, name, thumbnail and dominant color to
            // onProductClick.
            case 1: {
                ProductActionHandler handler = this.handler;
                Product viewModel = this.viewModel;
                if (handler != null && viewModel != null) {
                    handler.onProductClick(viewModel.getEntityId(), viewModel.getName(),
                            viewModel.getThumbNail(), viewModel.getDominantColor());
                }
                break;
            }
            case 2: {
                ProductActionHandler handler = this.handler;
                Product viewModel = this.viewModel;
                if (handler != null && viewModel != null) {
                    handler.onProductClick(viewModel.getEntityId(), viewModel.getName(),
                            viewModel.getThumbNail(), viewModel.getDominantColor());
                }
                break;
            }
            // The wish-list tap passes the tapped view, the count, and the product's wish-list
            // state and item id as they stand at tap time. The count is null if setCount was never
            // called.
            case 3: {
                ProductActionHandler handler = this.handler;
                Integer count = this.count;
                Product viewModel = this.viewModel;
                if (handler != null && viewModel != null) {
                    String viewModelEntityId = viewModel.getEntityId();
                    boolean viewModelIsWish = viewModel.isInWishList();
                    String viewModelWishListItemId = viewModel.getWishListItemId();
                    handler.onWishListClick(callbackArg_0, count, viewModelEntityId, viewModelIsWish, viewModelWishListItemId);
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 card one, 0x4 count, 0x8 card three, 0x10 handler,
    // 0x20 card two, 0x40 wish-list change of viewModel, 0x80 full rebind
    public long mDirtyFlags = -0x1L;
}
