/*
 * Binds a product search record to a summary card: the record's image and hover image go to
 * productImage and its name to titleView. setOrder marks bit 2 and setCart marks bit 0.
 * executeBindings refreshes the image and title on bit 2 or a full rebind (bit 3), and attaches
 * both click listeners only on a full rebind. A tap on either the card or the image reports the
 * current record to the cart actions. setCount accepts a value but stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;

import app.search2.Record;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.helpers.BindingAdapters;
import app.measurement.CartActions;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductItemBinding2 extends OrderSummaryBinding implements OnClickListener.Listener {

    /**
     * Five layout ids without binding expressions get fixed slots 3 to 7, which the constructor
     * passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_image, 3);
        sViewsWithIds.put(R.id.price_ll, 4);
        sViewsWithIds.put(R.id.product_price_tv, 5);
        sViewsWithIds.put(R.id.product_special_price_tv, 6);
        sViewsWithIds.put(R.id.no_product_rating, 7);
    }
    // views
    @NonNull
    public final ZoomImageView productImage;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    // bit 0: cart, bit 2: order, bit 3: rebind everything
    public long mDirtyFlags = -1L;

    public ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the summary layout, 1 the product image, 2 the title, and 3 to 7 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[7], (LinearLayoutCompat) bindings[4], (ShimmerFrameLayout) bindings[3], (AppCompatTextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6]);
        this.summaryLayout.setTag(null);
        this.productImage = (ZoomImageView) bindings[1];
        this.productImage.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 let _internalCallbackOnClick tell a card tap from an image tap. Both
        // listeners are built before invalidateAll so the full rebind attaches non-null listeners.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases make the same call, so a tap on the card (1) and a tap on the image (2)
        // behave alike; nothing happens unless both cart actions and a record are set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CartActions cartActions = mCart;
                Record productRecord = mOrder;
                if (cartActions != null && productRecord != null) {
                    cartActions.onProductSelected(productRecord.getId(), productRecord.getName(), productRecord.getImage(), productRecord.getImageHover());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CartActions cartActions = mCart;
                Record productRecord = mOrder;
                if (cartActions != null && productRecord != null) {
                    cartActions.onProductSelected(productRecord.getId(), productRecord.getName(), productRecord.getImage(), productRecord.getImageHover());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the null check and the three getters below all see the same
        // record.
        Record productRecord = mOrder;
        java.lang.String ProductRecordImage2 = null;
        java.lang.String ProductRecordName1 = null;
        java.lang.String ProductRecordImageHover3 = null;

        if ((dirtyFlags & 0xCL) != 0) {
            if (productRecord != null) {
                    ProductRecordImage2 = productRecord.getImage();
                    ProductRecordName1 = productRecord.getName();
                    ProductRecordImageHover3 = productRecord.getImageHover();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.summaryLayout.setOnClickListener(mCallback1);
            this.productImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            // A null record loads the image with null paths and clears the title.
            BindingAdapters.loadImage(this.productImage, ProductRecordImage2, ProductRecordImageHover3);
            TextViewBindingAdapter.setText(this.titleView, ProductRecordName1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOrder(@Nullable Record Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setCart(@Nullable CartActions Cart) {
        this.mCart = Cart;
        synchronized (this) {
            // Bit 0 is never tested in executeBindings, so a new cart changes no views; taps read
            // mCart when they run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        // not used, ignore
    }
}
