/*
 * Binds a card for an address item: its value is rendered as HTML in a text view, and three
 * clickable views send actions to the navigator given to setBannerViewModel. setBannerItem and
 * setBannerViewModel store their values and mark dirty bits. executeBindings renders the value
 * when the item or all-views bit is set, and attaches the three listeners on full invalidation.
 * Each click re-reads both fields, acts only when both are non-null and passes the item's id to
 * the navigator.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.callbacks.AddressBookNavigator;
import app.checkout.Address2;
import com.google.android.material.card.MaterialCardView;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

public class ProductCardBinding4 extends BannerImageBinding3
    implements OnClickListener.Listener {

    // views
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final ImageView imageView;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback31;
    @Nullable
    public final View.OnClickListener mCallback32;
    @Nullable
    public final View.OnClickListener mCallback33;

    public ProductCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the card root, 1 the content text, 2 the banner image passed to the
        // superclass, 3 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ProductCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.bannerImage.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.contentText = (AppCompatTextView) bindings[1];
        this.contentText.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
            mCallback31 = new OnClickListener(this, 2);
            mCallback33 = new OnClickListener(this, 3);
            mCallback32 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) alone triggers the listener step and, through the 0x6 mask, the text
                // step.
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
            return false;
        }
    }

    @Override
    public void setBannerItem(@Nullable Address2 BannerItem) {
        this.mBannerItem = BannerItem;
        synchronized(this) {
            // Bit 1 (0x2) marks the item; the text step tests 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setBannerViewModel(@Nullable AddressBookNavigator BannerViewModel) {
        this.mBannerViewModel = BannerViewModel;
        synchronized(this) {
            // Bit 0 (0x1) marks the navigator; no view step tests it, since clicks fetch the
            // navigator when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address2 bannerItem = mBannerItem;
        java.lang.String bannerItemValue = null;

        // The value stays null when the item is null.
        if ((dirtyFlags & 0x6L) != 0) {





                // read bannerItem?.getValue()
                bannerItemValue = (bannerItem != null) ? bannerItem.getValue() : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.bannerImage.setOnClickListener(mCallback31);
            this.contentText.setOnClickListener(mCallback32);
            this.imageView.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // show the value as HTML
            TextView textView = this.contentText;
            // With a null value the text view keeps its previous text.
            if (bannerItemValue != null) {
                // From API 24 the flags overload of Html.fromHtml is available, and 0 selects its
                // legacy mode; older releases only have the one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    textView.setText(Html.fromHtml(bannerItemValue, 0));
                } else {
                    textView.setText(Html.fromHtml(bannerItemValue));
                }
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId identifies which listener fired; ids with no case do nothing.
        switch(sourceId) {
            // A banner image click asks the navigator to edit the item, by id.
            case 2: {
                AddressBookNavigator bannerViewModel = mBannerViewModel;
                Address2 bannerItem = mBannerItem;
                // bannerViewModel != null
                boolean bannerViewModelJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                bannerViewModelJavaLangObjectNull = (bannerViewModel) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if ((bannerViewModelJavaLangObjectNull) && (bannerItemJavaLangObjectNull)) {


                    bannerViewModel.editAddress(bannerItem.getId());
                }
                break;
            }
            // A content text click asks the navigator to confirm removal of the item, by id.
            case 1: {
                AddressBookNavigator bannerViewModel = mBannerViewModel;
                Address2 bannerItem = mBannerItem;
                // bannerViewModel != null
                boolean bannerViewModelJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                bannerViewModelJavaLangObjectNull = (bannerViewModel) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if ((bannerViewModelJavaLangObjectNull) && (bannerItemJavaLangObjectNull)) {




                    bannerViewModel.confirmRemoveAddress(bannerItem.getId());
                }
                break;
            }
            // An image view click also asks the navigator to confirm removal of the item, by id.
            case 3: {
                AddressBookNavigator bannerViewModel = mBannerViewModel;
                Address2 bannerItem = mBannerItem;
                // bannerViewModel != null
                boolean bannerViewModelJavaLangObjectNull = false;
                // bannerItem != null
                boolean bannerItemJavaLangObjectNull = false;



                bannerViewModelJavaLangObjectNull = (bannerViewModel) != (null);
                bannerItemJavaLangObjectNull = (bannerItem) != (null);
                if ((bannerViewModelJavaLangObjectNull) && (bannerItemJavaLangObjectNull)) {


                    bannerViewModel.confirmRemoveAddress(bannerItem.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerViewModel
        flag 1 (0x2L): bannerItem
        flag 2 (0x4L): null
    flag mapping end*/
}
