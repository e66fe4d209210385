/*
 * Binds one product row (thumbnail, HTML-formatted name, price and optional special price) from a
 * SearchProduct in mState. Tapping the row opens ProductDetailsActivity through the ActivityHost
 * in mDialog. setState sets bit 0x2 and setDialog sets bit 0x1, invalidateAll replaces the flags
 * with 0x4, and each one asks for a rebind. executeBindings takes and clears the bits under the
 * lock and reads the product once. It updates the image and texts when 0x2 or 0x4 is dirty, while
 * bit 0x1 alone changes no view, since the host is only read when the row is tapped.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.twobegypt.android.R;

import app.helpers.BindingAdapters;
import app.host.ActivityHost;
import app.storelocator.SearchProduct;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductItemBinding4 extends StateBinding implements OnClickListener.Listener {

    /**
     * All bits start set so the first executeBindings() call binds every view, whatever setters have run.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView specialPriceText;
    public final AppCompatTextView priceText;
    public final View.OnClickListener clickListener;

    public ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are mapped. Index 0 is the root LinearLayoutCompat, and 1 to 4 are the
        // thumbnail, name, special price and price.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (AppCompatImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.specialPriceText = (AppCompatTextView) bindings[3];
        this.specialPriceText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[4];
        this.priceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Requests a full rebind and schedules it through requestRebind(); it must run after every view field
        // is assigned.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ActivityHost callback = this.mDialog;
        SearchProduct item = this.mState;

        // Both the host and the product must be set; otherwise the tap does nothing.
        if ((callback != null) && (item != null)) {
            String productId = item.getProductId();
            String productName = item.getProductName();
            String dominantColor = item.getDominantColor();
            Intent intent = new Intent(callback.getContext(), ProductDetailsActivity.class);
            intent.putExtra("productId", productId);
            // The name is sent as plain text: fromHtml parses its markup and toString drops the
            // formatting. The overload that takes flags exists from API 24, so older devices use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.putExtra("productName", Html.fromHtml(productName, 0).toString());
            } else {
                intent.putExtra("productName", Html.fromHtml(productName).toString());
            }
            intent.putExtra("productDominantColor", dominantColor);
            callback.getContext().startActivity(intent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchProduct item = this.mState;
        long itemDirty = dirtyFlags & 0x6L;
        String dominantColor;
        String productName;
        String price;
        String specialPrice;
        int priceColor;
        int specialPriceVisibility;
        Drawable priceBackground;
        String thumbNail;

        if (itemDirty != 0L) {
            boolean hasSpecialPrice;
            // A null product binds as no special price with null texts, so the special price is
            // hidden and the price takes the normal color with no background.
            if (item != null) {
                dominantColor = item.getDominantColor();
                productName = item.getProductName();
                hasSpecialPrice = item.getHasSpecialPrice();
                thumbNail = item.getThumbNail();
                price = item.getPrice();
                specialPrice = item.getSpecialPrice();
            } else {
                specialPrice = null;
                dominantColor = null;
                productName = null;
                hasSpecialPrice = false;
                thumbNail = null;
                price = null;
            }
            if (itemDirty != 0L) {
                if (hasSpecialPrice) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            specialPriceVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
            // Example: with a special price, the special price text is VISIBLE and the regular
            // price turns grey_400. Without one, the special price is GONE and the price uses
            // product_price_color.
            priceColor = hasSpecialPrice ? ViewDataBinding.getColorFromResource(this.priceText, R.color.grey_400) : ViewDataBinding.getColorFromResource(this.priceText, R.color.product_price_color);
            // the regular price gets struck through while a special price is shown
            priceBackground = hasSpecialPrice ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.priceText.getContext(), R.drawable.bg_strikethrough) : null;
        } else {
            // These defaults never reach a view, because the value-driven updates below run under
            // the same 0x6 mask that skipped this branch.
            specialPrice = null;
            dominantColor = null;
            productName = null;
            priceColor = 0;
            thumbNail = null;
            priceBackground = null;
            specialPriceVisibility = 0;
            price = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind attaches the listener. The listener field is final, so later
            // passes need not repeat it.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.thumbnailImage, thumbNail, dominantColor);
            TextView view = this.nameText;
            // A null name leaves the text view's current text as it is, unlike the two price
            // texts, which are always set.
            if (productName != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    view.setText(Html.fromHtml(productName, 0));
                } else {
                    view.setText(Html.fromHtml(productName));
                }
            }
            TextViewBindingAdapter.setText(this.specialPriceText, specialPrice);
            this.specialPriceText.setVisibility(specialPriceVisibility);
            this.priceText.setBackground(priceBackground);
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setTextColor(priceColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits from earlier setters. 0x4 lies in both masks used by
            // executeBindings, so the next pass binds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setState(SearchProduct Variable) {
        this.mState = Variable;
        synchronized (this) {
            // Bit 0x2 rebinds the image and texts but not the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setDialog(ActivityHost Variable) {
        this.mDialog = Variable;
        synchronized (this) {
            // Bit 0x1 falls in no mask that executeBindings tests, so setting the host alone
            // redraws nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a SearchProduct do not mark this
        // binding dirty.
        return false;
    }

}
