/*
 * Binds a single WebView, loading a label string into it as content and setting its background to
 * a row colour. Setters and invalidateAll record bits in mDirtyFlags under the object lock and
 * then request a rebind. executeBindings later takes and clears those bits and touches only the
 * views whose bits are set. Bit 0x4 means a full rebind, which the constructor requests, and bit
 * 0x2 means a new label.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.helpers.BindingAdapters;
import com.twobegypt.android.R;

public class HtmlWebViewBinding extends TitleBinding {

    /**
     * Starts with every bit set; the constructor then replaces it with 0x4 through invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final WebView webView;

    public HtmlWebViewBinding(final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null,
            null);
        webView = (WebView) bindings[0];
        webView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setLabel(final String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setter running during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int offsetBg = 0;
        String label = this.label;
        int count = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // The count comes from safeUnbox(null), 0. Even counts give the light colour and odd counts the
            // darker one, so 0 is light, 1 is dark and 2 is light again.
            count = safeUnbox((Integer) null);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (count % 2) == 0 ? (long) 0x10 : (long) 0x8;
            }
            boolean evenRow = (count & 1) == 0;
            int offsetBgCase = evenRow ? R.color.tier_price_light_background : R.color.tier_price_darker_background;
            offsetBg = getColorFromResource(this.webView, offsetBgCase);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.webView.setBackground(new ColorDrawable(offsetBg));
        }
        // Runs for a label change (0x2) or a full rebind (0x4); a null label is handed to
        // loadContent as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadContent(this.webView, label);
        }
    }

}
