/*
 * Binds a store location card: the item, the loading flag and the host each get a setter that sets
 * its own dirty bit and requests a rebind, and executeBindings applies only the parts whose bits
 * are set. The StoreLocation is also observed as local field 0, so its own property changes mark
 * bit 1 through onFieldChange. A click on the second image goes through the generated listener to
 * _internalCallbackOnClick, which opens navigation through the host's activity. Bit 8 is the full
 * rebind set by invalidateAll.
 */
package app.databinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import app.storelocator.Everyday;
import app.storelocator.StoreLocation;
import app.storelocator.WorkingHours;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;
import androidx.databinding.DataBindingComponent;
import app.host.ActivityHost;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlaceDetailBinding extends ZoomImageBinding3 implements OnClickListener.Listener {

    public final LinearLayout containerLayout;

    public final ImageView imageView2;

    /**
     * Generated listener with source id 1 that forwards clicks to _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1;

    public PlaceDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, null, null));
    }

    private PlaceDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] object) {
        super(dataBindingComponent, root, 1, (ZoomImageView) object[2], (AppCompatTextView) object[6], (AppCompatTextView) object[5]
                , (ShimmerFrameLayout) object[1], (AppCompatTextView) object[7]);
        imageView.setTag(null);
        nameView.setTag(null);
        priceView.setTag(null);
        ((CardView) object[0]).setTag(null);
        containerLayout = (LinearLayout) object[3];
        containerLayout.setTag(null);
        imageView2 = (ImageView) object[4];
        imageView2.setTag(null);
        shimmerLayout.setTag(null);
        oldPriceView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the first full rebind can attach it to the second
        // image.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((StoreLocation) object, fieldId);
        }

        return false;
    }

    private boolean onChangeItem(StoreLocation item, int fieldId) {
        // Field id 0 is the library's id for all properties, so only a whole-object change marks
        // the item bit here; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;

        synchronized (this) {
            dirtyFlags |= 2;
        }

        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setItem(StoreLocation item) {
        // Moves the observation on local field 0 to the new item before storing it.
        updateRegistration(0, item);
        this.item = item;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setSizeData(ActivityHost sizeData) {
        // The host is read by the click handler, not by executeBindings.
        this.sizeData = sizeData;

        synchronized (this) {
            dirtyFlags |= 4;
        }

        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String address = null;
        String time = null;
        String name = null;
        int _loadingVisibility = 0;
        String image = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean loading = this.loading;
        StoreLocation item = this.item;

        long field;

        // Mask 10 is the loading bit 2 or the full-rebind bit 8; a null loading value unboxes to
        // false and hides the container.
        field = dirtyFlags & 10;

        if (field != 0) {
            boolean _loading = safeUnbox(loading);

            if (field != 0) {
                dirtyFlags |= _loading ? 32 : 16;
            }

            _loadingVisibility = _loading ? View.VISIBLE : View.GONE;
        }

        // Mask 9 is the item bit 1 or the full-rebind bit 8; with a null item the image path and
        // every text stay null.
        field = dirtyFlags & 9;

        if (field != 0) {
            WorkingHours workingHours = null;

            if (item != null) {
                workingHours = item.getWorking_hours();
                image = item.getImage_path();
                name = item.getName();
                address = item.getAddress();
            }

            Everyday hours = null;

            if (workingHours != null) {
                Everyday _day = workingHours.getEveryday();
                hours = _day;
            }

            String temp = null;
            String startTime = null;

            if (hours != null) {
                temp = hours.getTo();
                startTime = hours.getFrom();
            }

            // Joins the everyday entry as from and to, so "09:00" and "22:00" give "09:00 -
            // 22:00"; when any link in the chain is null, both parts print as "null".
            time = startTime + " - " + temp;
        }

        field = dirtyFlags & 9;

        if (field != 0) {
            BindingAdapters.loadImage(imageView, image, null);
            // The address goes to nameView and the name goes to priceView.
            TextViewBindingAdapter.setText(nameView, address);
            TextViewBindingAdapter.setText(priceView, name);
            TextViewBindingAdapter.setText(oldPriceView, time);
        }

        field = dirtyFlags & 10;

        if (field != 0) {
            containerLayout.setVisibility(_loadingVisibility);
        }

        field = dirtyFlags & 8;

        if (field != 0) {
            imageView2.setOnClickListener(mCallback2);
            // Width is two thirds of the screen width minus 120, in integer math: a screen 1080
            // wide gives 960 * 2 / 3 = 640.
            BindingAdapters.setWidth(shimmerLayout, (UiUtils.screenWidth - 120) * 2 / 3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ActivityHost sizeData = this.sizeData;
        StoreLocation item = this.item;

        // With no host set, the click does nothing.
        if (sizeData != null) {
            // Starts Google Maps navigation to the location's coordinates
            Uri uri = Uri.parse("google.navigation:q=" + item.getLatitude() + "," + item.getLongitude());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.google.android.apps.maps");
            sizeData.getActivity().startActivity(intent);
        }
    }
}
