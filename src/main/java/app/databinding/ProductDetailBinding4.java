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
import app.listeners.ClickHandler;
import app.model.Product;
import app.model.ProductLabel;

public class ProductDetailBinding4 extends ProductDetailBinding3 implements ClickHandler.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
        this.availabilityText.setTag(null);
        this.cardOneImage.setTag(null);
        this.productCard.setTag(null);
        this.mboundView10 = (com.lanlalia.lanlalia.customviews.ZoomImageView) bindings[3];
        this.mboundView10.setTag(null);
        this.newLabel.setTag(null);
        this.discountText.setTag(null);
        this.groupedPriceText.setTag(null);
        this.nameText.setTag(null);
        this.maxPriceText.setTag(null);
        this.maxPriceLabel.setTag(null);
        this.minPriceText.setTag(null);
        this.finalPriceText.setTag(null);
        this.ratingText.setTag(null);
        this.priceText.setTag(null);
        this.cardTwoImage.setTag(null);
        this.cardThreeImage.setTag(null);
        this.wishlistButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickHandler(this,2);
        mCallback3 = new ClickHandler(this,3);
        mCallback1 = new ClickHandler(this,1);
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
        if (localFieldId != 0) {
            return false;
        }
        Product viewModel = (Product) object;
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
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable app.callbacks.ProductActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCardTwoViewModel(@Nullable app.model.ProductLabel CardTwoViewModel) {
        this.mCardTwoViewModel = CardTwoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setCardThreeViewModel(@Nullable app.model.ProductLabel CardThreeViewModel) {
        this.mCardThreeViewModel = CardThreeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.model.Product ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCardOneViewModel(@Nullable app.model.ProductLabel CardOneViewModel) {
        this.mCardOneViewModel = CardOneViewModel;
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
            mDirtyFlags = 0;
        }
        Product viewModel = mViewModel;
        ProductLabel cardOneViewModel = mCardOneViewModel;
        ProductLabel cardThreeViewModel = mCardThreeViewModel;
        ProductLabel cardTwoViewModel = mCardTwoViewModel;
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
        if ((dirtyFlags & 0xc1L) != 0) {
            long viewModelFlags = dirtyFlags & 0x81L;
            if (viewModelFlags != 0) {
                boolean hasMaxPrice;
                boolean hasPrice;
                boolean isNew;
                boolean hasMinPrice;
                boolean hasGroupedPrice;
                String discountPercentage;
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
                availabilityVisibility = available ? View.GONE : View.VISIBLE;
                newVisibility = isNew ? View.VISIBLE : View.GONE;
                minPriceVisibility = hasMinPrice ? View.VISIBLE : View.GONE;
                groupedPriceVisibility = hasGroupedPrice ? View.VISIBLE : View.GONE;
                discountLabel = discountText.getResources().getString(R.string.x_off, discountPercentage);
                specialPriceVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
            } else {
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
            if (viewModel != null) {
                inWishList = viewModel.isInWishList();
            } else {
                inWishList = false;
            }
        } else {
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
            discountVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
        } else {
            discountVisibility = 0;
        }
        if ((dirtyFlags & 0x81L) != 0) {
            v0.h_2.e(this.availabilityText, availability);
            this.availabilityText.setVisibility(availabilityVisibility);
            BindingAdapters.loadImage(this.mboundView10, thumbNail, dominantColor);
            this.newLabel.setVisibility(newVisibility);
            v0.h_2.e(this.discountText, discountLabel);
            this.discountText.setVisibility(discountVisibility);
            v0.h_2.e(this.groupedPriceText, groupedPrice);
            this.groupedPriceText.setVisibility(groupedPriceVisibility);
            v0.h_2.e(this.nameText, name);
            v0.h_2.e(this.maxPriceText, formattedMaxPrice);
            this.maxPriceText.setVisibility(maxPriceVisibility);
            this.maxPriceLabel.setVisibility(maxPriceVisibility);
            v0.h_2.e(this.minPriceText, formattedMinPrice);
            this.minPriceText.setVisibility(minPriceVisibility);
            v0.h_2.e(this.finalPriceText, formattedFinalPrice);
            this.finalPriceText.setVisibility(finalPriceVisibility);
            v0.h_2.e(this.ratingText, rating);
            v0.h_2.e(this.priceText, formattedPrice);
            this.priceText.setVisibility(specialPriceVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.loadImage(this.cardOneImage, cardOneImageUrl, null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.productCard.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback2);
            this.wishlistButton.setOnClickListener(mCallback3);
            this.wishlistButton.setVisibility(DeviceUtils.isTablet(getRoot().getContext()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.loadImage(this.cardTwoImage, cardTwoImageUrl, null);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.loadImage(this.cardThreeImage, cardThreeImageUrl, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setWishlistState(this.wishlistButton, inWishList);
        }
    }

    @Override
    public final void handleClick(int sourceViewId, android.view.View callbackArg_0) {
        switch(sourceViewId) {
            case 1: {
                ProductActionHandler handler = mHandler;
                Product viewModel = mViewModel;
                if (handler != null && viewModel != null) {
                    handler.onProductClick(viewModel.getEntityId(), viewModel.getName(),
                            viewModel.getThumbNail(), viewModel.getDominantColor());
                }
                break;
            }
            case 2: {
                ProductActionHandler handler = mHandler;
                Product viewModel = mViewModel;
                if (handler != null && viewModel != null) {
                    handler.onProductClick(viewModel.getEntityId(), viewModel.getName(),
                            viewModel.getThumbNail(), viewModel.getDominantColor());
                }
                break;
            }
            case 3: {
                ProductActionHandler handler = mHandler;
                Integer count = mCount;
                Product viewModel = mViewModel;
                if (handler != null && viewModel != null) {
                    String viewModelEntityId = viewModel.getEntityId();
                    boolean viewModelIsWish = viewModel.isInWishList();
                    String viewModelWishListItemId = viewModel.getWishListItemId();
                    handler.onWishlistClick(callbackArg_0, count, viewModelEntityId, viewModelIsWish, viewModelWishListItemId);
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 card one, 0x4 count, 0x8 card three, 0x10 handler,
    // 0x20 card two, 0x40 wish-list change of viewModel, 0x80 full rebind
    public long mDirtyFlags = -0x1L;
}
