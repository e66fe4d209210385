/*
 * Binds a row with an icon, a title and a direction arrow, filled from an ItemModel held in
 * mImage. The row layout gets a click listener with source id 1, and the arrow drawable is picked
 * by the current language when a full rebind runs. mDirtyFlags uses 0x4 for a full rebind, and
 * executeBindings refreshes the icon and title on 0x4 or 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.checkout.ItemModel;
import app.helpers.BindingAdapters;
import com.twobegypt.android.R;
import listeners.ClickHandler;

public class TierPriceItemBinding extends SingleImageBinding implements ClickHandler.Listener {

    public long mDirtyFlags = -1;
    public final LinearLayoutCompat clickableLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final View.OnClickListener clickListener;
    public final AppCompatImageView arrowImage;

    public TierPriceItemBinding(final u0.c_2 bindingComponent,
            final View root) {
        super(bindingComponent, root, 0, 2);
        // Fills 5 slots: slot 0 is the root layout, followed by the clickable layout, icon, title
        // and arrow.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
            null);
        clickableLayout = (LinearLayoutCompat) bindings[1];
        clickableLayout.setTag(null);
        iconImage = (AppCompatImageView) bindings[2];
        iconImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        arrowImage = (AppCompatImageView) bindings[4];
        arrowImage.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Source id 1 identifies this listener; executeBindings attaches it to clickableLayout.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        ItemModel imageModel = (ItemModel) mImage;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and both the click-listener step and the arrow step
            // require it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String position = null;
        // mImage is cast to ItemModel, so a non-null value of any other type fails with
        // ClassCastException.
        ItemModel mShowMoreText = (ItemModel) mImage;
        int placeHolderImage = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= LanguageChecks.isCurrentLanguage(this.d, "ar") ? (long) 0x10
                        : (long) 0x8;
            }
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= LanguageChecks.isCurrentLanguage(this.d, "ar")
                        || LanguageChecks.isCurrentLanguage(this.d, "ar-EG") ?
                        (long) 0x40 : (long) 0x20;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model, the title gets null and the icon gets resource id 0, the defaults set
            // above.
            if (mShowMoreText != null) {
                position = mShowMoreText.getName();
                // read placeHolderImage
                placeHolderImage = mShowMoreText.getDrawableId();
            }
        }
        // The listener and arrow are set only on a full rebind, so a language change shows here
        // only after invalidateAll runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickableLayout.setOnClickListener(this.clickListener);
            // Arabic locales point the arrow to the left
            BindingAdapters.loadDrawable(this.arrowImage, LanguageChecks.isCurrentLanguage(this.d, "ar") || LanguageChecks.isCurrentLanguage(this.d, "ar-EG") ?
                    k.a_2.b(this.arrowImage.getContext(), R.drawable.ic_left_arrow_grey) : k.a_2.b(this.arrowImage.getContext(), R.drawable.ic_right_arrow_grey));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when bit 0x2 or 0x4 is set; the drawable id goes to iconImage and the name goes
            // to titleText.
            BindingAdapters.loadImageResource(this.iconImage, placeHolderImage);
            v0.h_2.e(this.titleText, position);
        }
    }

}
