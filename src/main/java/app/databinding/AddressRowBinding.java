/*
 * Binds an icon-and-text row whose container is clickable and whose trailing arrow icon is chosen
 * from the language code. The Category model is observed as local field 0: a whole-object change
 * marks bit 0x1, and invalidateAll marks the full-rebind bit 0x4. executeBindings resets the icon
 * and text on either bit. On a full rebind it also attaches the container click listener and loads
 * the arrow drawable.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.helpers.BindingAdapters;
import binding.BindingComponent;
import resources.DrawableLoader;
import view.TextBindingAdapter;

import com.twobegypt.android.R;

public class AddressRowBinding extends IconTextBinding implements app.delayed.ClickHandler.Listener {
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final android.view.View.OnClickListener mCallback1;

    public AddressRowBinding(BindingComponent bindingComponent, View root) {
        // There are five slots: the root at 0, the container at 1, then the icon, text and
        // secondary icon at 2, 3 and 4, which go straight to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private AddressRowBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the model handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.iconObject.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.container.setTag(null);
        this.textView.setTag(null);
        this.secondaryIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Container clicks are reported to _internalCallbackOnClick with source id 1.
        mCallback1 = new app.delayed.ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through to false, meaning no
                // rebind is needed.
                return onChangeModel((app.model2.Category) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(app.model2.Category Model, int fieldId) {
        // Field id 0 is the whole-object notification; a change to a single property returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll or by the all-ones initial value, so this block
        // runs on full rebinds only.
        long initialBindFlags = dirtyFlags & 0x4L;
        if (initialBindFlags != 0) {
            if (initialBindFlags != 0) {
                // These extra bits only record which branch of the language checks was taken. They
                // are set on the local copy, so they never reach mDirtyFlags.
                dirtyFlags |= Values.areEqual(languageCode, "") ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= Values.areEqual(languageCode, "") || Values.areEqual(languageCode, "") ? 0x10L : 0x8L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 means a model change or a full rebind; in both cases the icon gets null URL
            // arguments and the text is set to null.
            BindingAdapters.setImageUrl((AppCompatImageView) this.iconObject, null, null);
            TextBindingAdapter.setText(this.textView, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
            AppCompatImageView arrowView = (AppCompatImageView) this.secondaryIcon;
            Context context;
            int arrowResId;
            // the arrow direction follows the current language code
            if (Values.areEqual(languageCode, "") || Values.areEqual(languageCode, "")) {
                // Both branches take the context from the secondary icon; only the drawable id
                // differs.
                context = ((AppCompatImageView) this.secondaryIcon).getContext();
                arrowResId = R.drawable.ic_left_arrow_grey;
            } else {
                context = ((AppCompatImageView) this.secondaryIcon).getContext();
                arrowResId = R.drawable.ic_right_arrow_grey;
            }
            // The drawable is resolved through DrawableLoader with that context and then applied
            // to the arrow view.
            BindingAdapters.setImageDrawable(arrowView, DrawableLoader.getDrawable(context, arrowResId));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
