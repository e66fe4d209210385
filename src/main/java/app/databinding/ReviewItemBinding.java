/*
 * Binds one review row, taking the product name, a star rating, a formatted rating string and a
 * thumbnail from the item. Two click listeners open either the review details or the reviewed
 * product. The dirty bits are 0x1 for the banner, 0x2 for the item and 0x4 for a full rebind.
 * executeBindings() refreshes the texts, rating and image on 0x2 or 0x4, and attaches the
 * listeners only on 0x4. Clicks arrive in _internalCallbackOnClick() with source id 1 or 2 and
 * start an activity through the banner's context.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.lanlalia.lanlalia.activities.ReviewDetailsActivity;
import com.twobegypt.android.R;

import app.checkout.MyReview;
import app.measurement.CartActions;
import app.helpers.BindingAdapters;

public class ReviewItemBinding extends BannerImageBinding4 implements com.twobegypt.android.generated.callback.OnClickListener.Listener {

    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final AppCompatTextView dateText;
    /**
     * Final and assigned once in the constructor. Each wraps this binding with a source id: 1 for
     * the container listener and 2 for the title listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public long mDirtyFlags = -1L;

    public ReviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 is the root container, 1 is the image passed to the parent, and 2
        // to 4 are the title, rating bar and date text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the image view goes to the parent constructor; the other views are assigned here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.dateText = (AppCompatTextView) bindings[4];
        this.dateText.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll(), so the listeners already exist when the first pass
        // attaches them.
        mCallback2 = new com.twobegypt.android.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.twobegypt.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the rebind bit alone, replacing any pending banner or item bits. 0x4
                // matches both masks in executeBindings(), so everything is redrawn and the
                // listeners are set again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setBannerItem(@Nullable CartActions BannerItem) {
        this.banner = BannerItem;
        synchronized(this) {
            // Changing banner alone sets 0x1, which executeBindings() never tests, so views are not redrawn;
            // onClick reads the current banner at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setItem(@Nullable MyReview Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 matches mask 0x6, so a new item redraws the text, rating and image without
            // reattaching the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when item is null: a rating of 0 and null strings, so the bar
        // shows zero stars and the text views receive null text.
        float itemCustomerRating = 0;
        MyReview item = this.item;
        java.lang.String stringValueOfItemCustomerRatingProNameProductImage = null;
        java.lang.String itemProName = null;
        java.lang.String itemDominantColor = null;
        java.lang.String itemThumbNail = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // When item is null these reads are skipped, but the rating string below is still
                // formatted, using the default 0.
                if (item != null) {
                    // read item.customerRating
                    itemCustomerRating = item.getCustomerRating();
                    // read item.proName
                    itemProName = item.getProName();
                    // read item.dominantColor
                    itemDominantColor = item.getDominantColor();
                    // read item.thumbNail
                    itemThumbNail = item.getThumbNail();
                }


                // read @string/x_stars with item.customerRating
                stringValueOfItemCustomerRatingProNameProductImage = this.dateText.getResources().getString(R.string.x_stars, Float.valueOf(itemCustomerRating));
        }
        // Listeners are set only on a full rebind. They read banner and item at click time, so
        // later setter calls do not need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemProName);
            RatingBarBindingAdapter.setRating(this.ratingBar, itemCustomerRating);
            TextViewBindingAdapter.setText(this.dateText, stringValueOfItemCustomerRatingProNameProductImage);
            // Both the thumbnail and the dominant colour are null here when no item has been set.
            BindingAdapters.loadImage(this.imageView, itemThumbNail, itemDominantColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source ids match those given when mCallback2 and mCallback3 were created.
        switch(sourceId) {
            case 1: {
                // banner
                CartActions banner = this.banner;
                // item
                MyReview item = this.item;

                // A click made before both banner and item are set does nothing. The banner
                // supplies the context used to start the activity.
                if (banner != null && item != null) {
                    // read item.id
                    java.lang.String itemId = item.getId();

                    // open the review's details
                    Intent intent = new Intent(banner.context, ReviewDetailsActivity.class);
                    intent.putExtra("reviewId", itemId);
                    banner.context.startActivity(intent);
                }
                break;
            }
            case 2: {
                // banner
                CartActions banner = this.banner;
                // item
                MyReview item = this.item;

                if (banner != null && item != null) {
                    // open the reviewed product's details
                    Intent intent = new Intent(banner.context, ProductDetailsActivity.class);
                    // The product id, name, thumbnail and dominant colour are read from the item
                    // at click time, not taken from the last bound values, and passed as four
                    // separate extras.
                    intent.putExtra("productId", item.getProductId());
                    intent.putExtra("productName", item.getProName());
                    intent.putExtra("productImage", item.getThumbNail());
                    intent.putExtra("productDominantColor", item.getDominantColor());
                    banner.context.startActivity(intent);
                }
                break;
            }
        }
    }
}
